/*
 * Runnable that reports one event id and its data. It records the event with AnalyticsManager,
 * adding a decrypted prefix to the data, then hands the unchanged id and data to
 * ListenerDispatcher.onEventParams. escaHandlerRegister.paneIterationGroup posts it to the UI
 * thread.
 */
package velnoNor.recordsetSi.instantiationFram;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.optionInstance.util.AppLogger;

/**
 * 事件上报任务类
 */
class EventParamsTask implements Runnable {
        final String eventId;
        final String data;


EventParamsTask(String eventId, String data) {
        this.eventId = eventId;
        this.data = data;
        }

@Override
public void run() {
        // 外层捕获内层日志调用与第二步上报抛出的异常
        try {
                try {
                        // This step has its own try, so a failed record only logs a warning and
                        // the listener dispatch below still runs.
                        AnalyticsManager.recordEventGlobal(eventId, StringDecryptor.decryptBuffers(new byte[] {}, new byte[] {}, (byte) 10) + data);
                } catch (Exception e) {
                        AppLogger.warn(StringDecryptor.decryptBuffers(new byte[] {}, new byte[] {}, (byte) 10), e.getMessage());
                }
                ListenerDispatcher.onEventParams(eventId, data);
        } catch (Exception e) {
                AppLogger.warn(StringDecryptor.decryptBuffers(new byte[] {}, new byte[] {}, (byte) 10), e.getMessage());
        }
        }
        }
