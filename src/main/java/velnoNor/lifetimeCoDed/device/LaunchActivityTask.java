/*
 * Runnable that starts an activity named by an explicit package and class. It uses the application
 * context of creaBitmap.getActivity(), and any exception raised while building or launching the
 * intent is caught, with only its message logged.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import velnoNor.optionInstance.util.AppLogger;

class LaunchActivityTask implements Runnable {
    final String packageName;
    final String className;

    LaunchActivityTask(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    public void run() {
        try {
            AppLogger.warn(StringDecryptor.decryptWithSeed((byte) 131, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed((byte) 131, new byte[]{}, new byte[]{}));
            Context context = creaBitmap.getActivity().getApplicationContext();
            Intent intent = new Intent(StringDecryptor.decryptWithSeed((byte) 131, new byte[]{}, new byte[]{}));
            intent.addCategory(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 131, new byte[]{}));
            // Required because startActivity is called on an application context rather than an
            // Activity. Without this flag, Android refuses the launch with an exception, which the
            // catch below would only log.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Setting the component makes the intent explicit, so only packageName/className
            // receives it, whatever action and category were set above.
            intent.setComponent(new ComponentName(this.packageName, this.className));
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 131), e.getMessage());
        }
    }
}
