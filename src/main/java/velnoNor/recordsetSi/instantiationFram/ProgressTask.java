/*
 * Runnable that sends one key and integer value to three sinks in order: AnalyticsManager,
 * ListenerDispatcher.onProgress, then EventHub.dispatchBanner with the key alone. Each step has
 * its own try, so a failure logs a warning and the later steps still run.
 * escaHandlerRegister.persistenceConstructor posts it to the UI thread.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.lifetimeCoDed.staSig.events.EventHub;
import velnoNor.optionInstance.util.AppLogger;

/**
 * 事件上报任务类
 */
class ProgressTask implements Runnable {
        final String key;
        final int value;


ProgressTask(String key, int value) {
        this.key = key;
        this.value = value;
        }

@Override
public void run() {
        try {
                // Concatenation turns the value into its decimal text, so 42 becomes "42".
                AnalyticsManager.recordEventGlobal(key, "" + value);
        } catch (Exception e) {
                AppLogger.warn(StringDecryptor.decryptBytes(new byte[] {}, (byte) 97, new byte[] {}), e.getMessage());
        }
        try {
                ListenerDispatcher.onProgress(key, value);
        } catch (Exception e) {
                AppLogger.warn(StringDecryptor.decryptBytes(new byte[] {}, (byte) 97, new byte[] {}), e.getMessage());
        }
        try {
                EventHub.dispatchBanner(key);
        } catch (Exception e) {
                AppLogger.warn(StringDecryptor.decryptBytes(new byte[] {}, (byte) 97, new byte[] {}), e.getMessage());
        }
        }
        }
