/*
 * Runs one sweep that shows at most one ad. It first resets the interstitial error count and
 * schedules a reload for each controller at its retry limit, then clears AdController.skipNext.
 * When neither verbose nor background is set, it stops unless prPortBus passes its hold or
 * cooldown check. Next it posts an event through escaHandlerRegister. Then it either lets
 * prPortBus.runPipeline handle the show, or walks the controllers and shows the first ready one.
 * For MODE_A and MODE_B the walk follows AdRegistry's ordered list; for other modes it follows the
 * registry map. The constructor flags and the RemoteSettings flags choose which readiness check
 * and which show call apply.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import java.util.ArrayList;

import velnoNor.lifetimeCoDed.staSig.events.EventHub;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

import app.ads.loader.MetricEntry;
import app.ads.loader.AdController;

/**
 * 广告调度任务
 *
 * 功能：
 * 1. 重置错误次数达到上限的广告
 * 2. 按加载模式处理已加载或已过期的广告
 * 3. 发送状态更新事件
 */
class JobSweeper implements Runnable {
    /**
     * When true, this flag skips the hold or cooldown gate and is passed to runPipeline. It also
     * skips the closing event and pending actions when nothing was shown, and records a successful
     * interstitial show through modiSoftChec.trackSlot.
     */
    final boolean verbose;
    /**
     * Only affects the gate: when set, neither the hold check nor the cooldown check runs.
     */
    final boolean background;
    /**
     * Switches the show path from interstitials to hold pages (scheduleHoldShow plus startHold).
     * It also picks the hold check over the cooldown check and turns off the pipeline path.
     */
    final boolean restartOnFail;

    JobSweeper(boolean verbose, boolean background, boolean restartOnFail) {
        this.verbose = verbose;
        this.background = background;
        this.restartOnFail = restartOnFail;
    }

    @Override
    public void run() {
        // 1. 检查所有广告的错误次数
        for (AdController plugin : AdRegistry.plugins.values()) {
            // 如果错误次数达到上限，重置并重新调度
            if (plugin.getInterstitialErrors() >= plugin.getRetryLimit()) {
                AppLogger.warn(StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}), plugin.getSlotKey() +
                        StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111));
                // Because the test is >=, a retry limit of 0 resets and reloads that controller on
                // every sweep. With a limit of 3, an error count of 3 is set back to 0 and must
                // build up again.
                plugin.setInterstitialErrors(0);
                plugin.scheduleInterstitialReload();
            }
        }

        AdController.skipNext = false;

        // 2. 检查冷却时间
        if (!verbose && !background) {
            // Reached only when verbose and background are both false. A false result ends the
            // sweep before any event is posted.
            if (restartOnFail) {
                // 检查状态保持时间
                if (!prPortBus.checkHold()) return;
            } else {
                // 检查冷却时间
                if (!prPortBus.checkCooldown()) return;
            }
        }

        // 3. 发送状态更新事件
        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}), null);

        // 4. 处理不同模式
        if ((RemoteSettings.isFlag45() || RemoteSettings.isFlag04()) && !RemoteSettings.isFlag34() && !restartOnFail
                && prPortBus.runPipeline(verbose)) {
            // pipeline 已处理，直接返回
            return;
        } else {
            // 5. 检查加载模式
            if (AdRegistry.getLoadMode() == AdRequestMode.MODE_A || AdRegistry.getLoadMode() == AdRequestMode.MODE_B) {
                // 遍历待加载列表
                AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 111, new byte[]{}));
                // Each MetricEntry name is looked up in AdRegistry.plugins. A name with no
                // controller gives null and is passed over.
                ArrayList<MetricEntry> pending = AdRegistry.getOrderedPlugins();
                for (int i = 0; i < pending.size(); i ++) {
                    MetricEntry op = pending.get(i);
                    AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}) + op.getName());
                    // An exception from one entry is logged as a warning, and the loop moves on to
                    // the next entry.
                    try {
                        AdController plugin = AdRegistry.plugins.get(op.getName());
                        // Flag34 takes precedence over restartOnFail. Only SDK readiness is
                        // checked, and no event is posted, no floor price is reset and no show
                        // time is recorded.
                        if (RemoteSettings.isFlag34()) {
                            if (plugin != null && plugin.isSdkReady()) {
                                plugin.showInterstitial();
                                op.recordHit();
                                AdRegistry.incrementRef();
                                return;
                            }
                        } else if (restartOnFail) {
                            if (plugin != null && plugin.isHoldPageReady() && plugin.isSdkReady()) {
                                AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111)  + op.getName() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111)  + plugin.isSdkReady());
                                escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111), plugin.getSlotKey());
                                AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}) + op.getName() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111) + plugin.isSdkReady());
                                plugin.scheduleHoldShow();
                                op.recordHit();
                                AdRegistry.incrementRef();
                                // startHold runs only after the first run, that is while
                                // prPortBus.firstRun is false.
                                if (!prPortBus.firstRun) AdController.startHold();
                                return;
                            }
                        } else {
                            if (plugin != null && plugin.isInterstitialReady() && plugin.isSdkReady()) {
                                escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111), plugin.getSlotKey());
                                plugin.showInterstitial();
                                // Once the interstitial has been shown, the controller's floor
                                // price is set to 0.0.
                                plugin.setFloorPrice(0.0);
                                op.recordHit();
                                AdRegistry.incrementRef();
                                if (!prPortBus.firstRun) {
                                    AdController.recordShowTime();
                                }
                                if (verbose) modiSoftChec.trackSlot(op.getName());
                                return;
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.warn(prPortBus.TAG, e.getMessage());
                    }
                }
                // Reached only if no entry was shown. Flag03 then clears the error count held in
                // AdController.
                if (RemoteSettings.isFlag03()) {
                    AdController.setErrorCount(0);
                }

                // An empty ordered list returns here without the closing log, event or pending
                // actions. A non-empty list with nothing ready still gets them.
                if (pending.size() == 0) {
                    return;
                }
                AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111));
                // When nothing was shown and verbose is false, one more event is posted and
                // EventHub's pending actions run.
                if (!verbose) {
                    escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}), null);
                    EventHub.runPendingActions();
                }

                return;
            }
            
            // 6. 其他模式：遍历所有广告
            for (AdController plugin : AdRegistry.plugins.values()) {
                // With flag34 set, the first controller in the map is shown without any readiness
                // check, and the sweep ends.
                if (RemoteSettings.isFlag34()) {
                    AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}) + plugin.getSlotKey());
                    plugin.showInterstitial();
                    AdRegistry.incrementRef();
                    return;
                } else if (restartOnFail) {
                    if (plugin.isHoldPageReady()){
                        AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}) + plugin.getSlotKey());
                        plugin.scheduleHoldShow();
                        AdRegistry.incrementRef();
                        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111), plugin.getSlotKey());
                        if (!prPortBus.firstRun) AdController.startHold();
                        return;
                    }
                } else {
                    if (plugin.isInterstitialReady()) {
                        AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}) + plugin.getSlotKey());
                        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111), plugin.getSlotKey());
                        plugin.showInterstitial();
                        plugin.setFloorPrice(0.0);
                        AdRegistry.incrementRef();
                        if (!prPortBus.firstRun) {
                            AdController.recordShowTime();
                        }
                        if (verbose) modiSoftChec.trackSlot(plugin.getSlotKey());
                        return;
                    }
                }
            }

            // This closing part matches the ordered branch, except that it also runs when the
            // registry map is empty.
            if (RemoteSettings.isFlag03()) {
                AdController.setErrorCount(0);
            }
            AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 111));
            if (!verbose) {
                escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte) 111, new byte[]{}, new byte[]{}), null);
                EventHub.runPendingActions();
            }
        }
    }
}
