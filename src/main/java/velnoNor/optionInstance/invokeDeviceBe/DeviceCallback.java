/*
 * Abstract contract for an object that binds to an activity, reports whether it is ready, accepts
 * a delay and shows an ad.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

public abstract class DeviceCallback {
    private static String logTag = "velnoNor.optionInstance.invokeDeviceBe.jg0y7lqa";

    public abstract void bind(Activity activity);

    public abstract boolean isReady();

    public abstract void setDelay(long delay);

    public abstract void showAd();
}
