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
        final int version;


ProgressTask(String key, int version) {
        this.key = key;
        this.version = version;
        }

@Override
public void run() {
        try {
                AnalyticsManager.recordEventGlobal(key, "" + version);
        } catch (Exception e) {
                AppLogger.warn(StringDecryptor.decryptBytes(new byte[] {}, (byte) 97, new byte[] {}), e.getMessage());
        }
        try {
                ListenerDispatcher.onProgress(key, version);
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
