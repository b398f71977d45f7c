/*
 * Shows a centered popup over an activity and gives empty defaults for the ActivityCallback
 * lifecycle hooks. showPopup keeps a full-screen RelativeLayout added to the activity as anchor
 * and reuses it and the PopupWindow while both belong to the same activity. Dismissing clears
 * popupWindow, so the next call builds a new window on the kept anchor. Subclasses supply
 * showWithCallback, onDismiss and prepareContext.
 */
package velnoNor.optionInstance.maCan;

import app.config.StringDecryptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.R;

import velnoNor.optionInstance.util.ActivityCallback;
import velnoNor.optionInstance.util.DeviceUtils;
import velnoNor.optionInstance.util.AppLogger;

public abstract class PopupBase implements ActivityCallback{
    private static final String LOG_TAG = "velnoNor.optionInstance.maCan.serverInner";
    static final int DEFAULT_TIMEOUT = 4000;
    /**
     * Null when no window is held; the dismiss handlers and the activity check reset it.
     */
    PopupWindow popupWindow;
    /**
     * Added once per activity and used only as the parent view passed to showAtLocation.
     */
    RelativeLayout anchorLayout;
    
    abstract public void showWithCallback(Activity activity, ResultCallback callback);
    public void showPopup(Activity activity) {
        AppLogger.debug(LOG_TAG, StringDecryptor.decrypt((byte) -100, new byte[]{}, new byte[]{}));
        // A null activity is logged and ignored before anything is inflated.
        if (activity == null) {
            AppLogger.warn(LOG_TAG, StringDecryptor.decrypt((byte) -100, new byte[]{}, new byte[]{})); return;
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated on every call but used only when a new PopupWindow is built below.
        View popupView = inflater.inflate(R.layout.popup_custom, null);
        // an anchor made in another activity's window: make both again in this one
        if (anchorLayout != null && anchorLayout.getContext() != activity) { anchorLayout = null; popupWindow = null; }
        // Handlers are set only when popupWindow is null, which is exactly when a branch below
        // wraps this same view in a new window.
        if (popupWindow == null) {
            // Both the overlay and the close button dismiss the popup
            RelativeLayout overlay = popupView.findViewById(R.id.overlay);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the field makes the next showPopup build a new window rather than
                    // reshow this one.
                    if (popupWindow != null) { popupWindow.dismiss(); popupWindow = null; }
                }
            });
            Button closeButton = popupView.findViewById(R.id.close_button);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) { popupWindow.dismiss(); popupWindow = null; }
                }
            });
        }
        // On first use in an activity, both the window and the anchor are built, and
        // addContentView lays the anchor over the existing content.
        if (anchorLayout == null) {
            popupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            anchorLayout = new RelativeLayout(activity);
            activity.addContentView(anchorLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (popupWindow == null) {
            // The anchor is kept but the window was dismissed, so only the window is rebuilt and
            // no second anchor is added.
            popupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setOutsideTouchable(false);
        // The anchor is attached to the activity's window, which gives showAtLocation its parent,
        // and the popup sits centered with no offset.
        popupWindow.showAtLocation(anchorLayout, Gravity.CENTER, 0, 0);
    }
    public void logMessage(){ AppLogger.debug(LOG_TAG, StringDecryptor.decrypt((byte) -100, new byte[]{}, new byte[]{})); }
    public static native void hLYe();
    public static native boolean QP(boolean whatever);
    public void onStart(Activity activity) {  }
    public void onResume(Activity activity) {  }
    public void onPause(Activity activity) {  }
    public void onStop(Activity activity) {  }
    public void onCreate(Activity activity) {  }
    public void onDestroy() {  }
    public void onSaveInstanceState(Activity activity) {  }
    public void onTrimMemory(int level) {  }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {  }
    public void onRestart(Activity activity) {  }
    public void onNewIntent(Activity activity, Intent intent) {  }
    public void onBackPressed(Activity activity) {  }
    abstract public void onDismiss(Activity activity);
    public void onVisibilityChanged(Context ctx, boolean active) {  }
    /**
     * initialActivity is ignored; only the application context reaches the subclass.
     */
    public void initWithContext(Context appContext, Activity initialActivity) { this.prepareContext(appContext); }
    abstract public void prepareContext(Context appContext);
    public boolean isNetworkAvailable(Context context) { return DeviceUtils.isNetworkConnected(context); }
}
