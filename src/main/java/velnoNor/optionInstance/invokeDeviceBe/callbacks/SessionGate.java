/*
 * Coordinates ad sessions across every AdController in AdRegistry.plugins through shared static
 * state and instance methods. tryAcquireCooldown checks whether a remotely configured number of
 * seconds has passed since AdController.sessionCooldownStartMs. initAndRegister starts loading on
 * eligible controllers and opens gateOpen, isAnyReady polls the controllers and retries those over
 * their error limit, and stopAllSessions cancels their loads. refresh and checkAndRefresh must
 * pass two AdRegistry checks before posting a DispatchTask to the UI thread, while scheduleInit
 * and showAfterDelay post other tasks there.
 */
package velnoNor.optionInstance.invokeDeviceBe.callbacks;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;
import elsaRa.prinIterativeSu.proEntity.regiDesCh;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.invokeDeviceBe.AdRegistry;
import velnoNor.optionInstance.invokeDeviceBe.AdRequestMode;

import app.ads.loader.AdController;

public class SessionGate {
    private static final long MILLIS_PER_SECOND = 1000L;

    static String TAG = StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{});
    /**
     * Set to true by initAndRegister only after its loading loop completes without an exception.
     */
    public static boolean gateOpen = false;

    public static boolean flag = false;

    /**
     * Starts true and is overwritten by initAndRegister from a setting comparison.
     */
    static Boolean hasMatch = true;
    /**
     * Last cooldown in milliseconds computed by tryAcquireCooldown; it is static, so each call
     * overwrites it.
     */
    static long cooldownMillis = 0;

    public static boolean tryAcquireCooldown() {
        long t = System.currentTimeMillis();
        try{
            // The setting holds whole seconds: a value of 30 parses to 30 and becomes 30000 ms. A
            // non-numeric value makes parseLong throw.
            cooldownMillis =Long.parseLong(RemoteSettings.resolveCachedOrDefault(StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69)))*MILLIS_PER_SECOND;
        }catch (Exception e)
        {
            // Any failure while reading or parsing falls back to a one-second cooldown and logs
            // the message.
            cooldownMillis= MILLIS_PER_SECOND;
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69),e.getMessage());
        }
        // Still cooling down while now is before start plus cooldown. Example: a 30000 ms cooldown
        // with a start 10 s ago leaves 20 s, which is logged as the remaining time, and the method
        // returns false. sessionCooldownStartMs is only read here, never reset.
        if(t<cooldownMillis+ AdController.sessionCooldownStartMs)
        {
            AppLogger.warn(TAG, String.format(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}), cooldownMillis));
            AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}),StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{})+cooldownMillis /MILLIS_PER_SECOND+StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{})+(cooldownMillis+ AdController.sessionCooldownStartMs-t)/MILLIS_PER_SECOND+StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69));
            return false;
        }
        // Past the cooldown, the logged figure is the number of seconds elapsed beyond it.
        AppLogger.debug(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}),StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{})+cooldownMillis/MILLIS_PER_SECOND+StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69)+(t-AdController.sessionCooldownStartMs-cooldownMillis)/MILLIS_PER_SECOND+StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}));
        return true;
    }


    @SuppressLint("NamingConventionWarning")
    public void  onStart(){
        AppLogger.debug(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69));

    }
    @SuppressLint("NamingConventionWarning")
    public void  onStop(){
        AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{}));
    }

        /**
         * Cancels the pending load on every registered controller; no field of this class is
         * changed.
         */
        public void  stopAllSessions(){
        AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{}));
            for (AdController plugin :AdRegistry.plugins.values()) {
                plugin.cancelLoad();
            }
    }
        /**
         * Synchronized on this instance, so two callers using the same gate never run the scan at
         * once.
         */
        public synchronized boolean isAnyReady(){
            for (AdController plugin : AdRegistry.plugins.values()) {
                // A controller whose error count has reached its retry limit has the count cleared
                // and a new session load started before its readiness is checked. Because the loop
                // returns at the first ready controller, controllers after it are not retried on
                // that call.
                if(plugin.getSessionErrors()>= plugin.getRetryLimit()){
                    AppLogger.warn(StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{}),plugin.getSlotKey()+StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{}));
                    plugin.setSessionErrors(0);
                    plugin.loadSession(AdRegistry.activity);
                }
                // Ready means the session reports ready for the registry activity and either the
                // SDK is ready or the load mode is ALL, which skips the SDK check.
                if(plugin.isSessionReady(AdRegistry.activity)&&(plugin.isSdkReady()||AdRegistry.getLoadMode() == AdRequestMode.ALL)){
                    return true;
                }
            }
            return false;
    }
    public void checkAndRefresh(){
        String newcode = RemoteSettings.getCachedOrDefault(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}));
        AppLogger.info(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{})+newcode);
        // Refreshes only when the cached setting equals one fixed expected value; any other value
        // returns without action.
        if(!StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}).equals(newcode)){
            return;  }
        refresh(false);
    }

    public void initAndRegister(Activity activity){
        try{
            // The registry activity is filled from the current activity only when it is unset, and
            // it is cast to creaPrSplitter.
            if(AdRegistry.activity==null){
                AdRegistry.activity=(creaPrSplitter) regiDesCh.getCurrentActivity();
            }
            // hasMatch becomes true only when the device setting equals the expected value.
            hasMatch = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}).equals(coverDereference.getSetting(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{})));
            try{
                AppLogger.debug(StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{}),StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69)+hasMatch);
            }catch (Exception e){
                AppLogger.warn(StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{}),e.getMessage());
            }
            for (AdController plugin :AdRegistry.plugins.values()) {
                // Uses the same eligibility rule as isAnyReady: SDK ready, or load mode ALL.
                if(plugin.isSdkReady()||AdRegistry.getLoadMode() == AdRequestMode.ALL)
                {
                    plugin.loadAd(AdRegistry.activity);
                }
            }
            // Reached only if nothing above threw; on an exception the warning is logged and
            // gateOpen keeps its previous value.
            gateOpen=true;
        }catch (Exception e){
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69),e.getMessage());
        }
    }

        public void scheduleInit(final Activity activity) {
            AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte) -69, new byte[]{}, new byte[]{}));
            // Posts the ActivityNotifier through AdRegistry with a fixed one-second delay.
            AdRegistry.runOnUiDelayed(new ActivityNotifier(
                    this, activity), 1000L);
        }

    public void logPause(){
        AppLogger.debug(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}));
    }


    public void refresh(boolean force) {
        AppLogger.debug(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -69, new byte[]{}));
        // Both registry checks must pass; failing either one logs and returns without posting any
        // work.
        if (!AdRegistry.isTrialValid()){
            AppLogger.debug(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69));
            return;
        }
        if(!AdRegistry.isTimeValid())
        {
            AppLogger.debug(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69));
            return;
        }
        // The DispatchTask receives this gate and is run through runOnUiSafe.
        AdRegistry.runOnUiSafe(new DispatchTask(this));
        }

    @SuppressLint("NamingConventionWarning")
    public void showAfterDelay(int delay) {
        AppLogger.debug(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -69)+delay);
            // The delay value is passed to CooldownUpdater unchanged.
            AdRegistry.runOnUiSafe(new CooldownUpdater(this, delay));
     }

}
