package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.view.Gravity;
import android.view.View;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Shows the popup once the activity's content view can anchor it.
 */
class PopupShowRunnable implements Runnable {
    final LoadingPopup loadingPopup;
    final View anchor;

    PopupShowRunnable(LoadingPopup loadingPopup, View anchor) {
        this.loadingPopup = loadingPopup;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        if (!loadingPopup.showing || loadingPopup.popupWindow.isShowing()) {
            return;
        }
        try {
            loadingPopup.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            AppLogger.warn("LoadingPopup", e.getMessage());
        }
    }
}
