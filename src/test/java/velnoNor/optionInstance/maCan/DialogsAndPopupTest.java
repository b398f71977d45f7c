package velnoNor.optionInstance.maCan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.R;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import velnoNor.optionInstance.imageCache.ui.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class DialogsAndPopupTest {

    @Test
    public void showOnTheCurrentActivityWithTheirButtonsWired() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DialogUtils.showShortToast("saved");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("saved"));

        // the popup: shown over the activity, the close button dismisses it
        PopupHelper popup = PopupHelper.getInstance();
        popup.showPopup(activity);
        PopupWindow window = popup.popupWindow;
        assertTrue(window.isShowing());
        window.getContentView().findViewById(R.id.close_button).performClick();
        assertFalse(window.isShowing());
        assertNull(popup.popupWindow);

        // the exit dialog: "no" dismisses it, "yes" ends the app
        DialogUtils.getInstance().showExitDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        DialogUtils.getInstance().showExitDialog(activity);
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        boolean[] exited = {false};
        SecurityManager previous = System.getSecurityManager();
        SecurityManager guard = new SecurityManager() {
            public void checkPermission(Permission perm) { }
            public void checkPermission(Permission perm, Object context) { }
            public void checkExit(int status) { exited[0] = true; throw new SecurityException("exit"); }
        };
        guard.checkPermission(new RuntimePermission("warm-up")); // links the overridden check before it guards
        System.setSecurityManager(guard);
        try {
            exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            // System.exit was reached
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(exited[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popupShowsInTheWindowOfTheActivityItIsShownFor() {
        PopupHelper popup = PopupHelper.getInstance();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        popup.showPopup(first.get());
        popup.popupWindow.getContentView().findViewById(R.id.close_button).performClick();
        first.pause().stop(); // the first screen stays behind the second

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        popup.showPopup(second);
        PopupWindow window = popup.popupWindow;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getContentView().getRootView().getLayoutParams();
        assertSame(second.getWindow().getDecorView().getWindowToken(), params.token);
        window.getContentView().findViewById(R.id.close_button).performClick();
    }
}
