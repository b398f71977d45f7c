/*
 * Abstract base with activity lifecycle hooks and an activity-free onRelease. It holds a listener,
 * which stays null until setListener is called, and an enabled flag, which starts false until
 * setEnabled changes it.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

public abstract class InvokeDeviceBase {
    private static String logTag = "velnoNor.optionInstance.invokeDeviceBe.i85z1gl";
    public Executable listener;
    public boolean enabled = false;

    public abstract void onPrepare(Activity activity);

    public abstract void databaseIden(Activity activity);

    public abstract void onFinish(Activity activity);

    public abstract void onRelease();

    public Executable getListener() {
        return this.listener;
    }

    public void setListener(Executable listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
