/*
 * Abstract contract for an ad handler: attach it to an Activity, start it with a default interval,
 * check for a ready ad and show it.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

public abstract class DeviceHandler {
    private static String className = "velnoNor.optionInstance.invokeDeviceBe.f4oas037i1";

    public abstract void attach(Activity activity);

    public abstract void start(long defaultInterval);

    public abstract boolean hasReadyAd();

    public abstract void showAd();
}
