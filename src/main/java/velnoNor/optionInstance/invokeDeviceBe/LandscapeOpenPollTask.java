/*
 * Polls every registered ad controller for a landscape open ad. A controller whose landscape open
 * ad is not created, or is already showing, makes the task reschedule itself over the same time
 * window through the owner. The controllers that are ready are armed and given a load scheduled
 * from startTime. The retry counter lives in AppOpenAdManager, so it is shared by all runs.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class LandscapeOpenPollTask implements Runnable {

  final long startTime, endTime;
  final AppOpenAdManager owner;

  LandscapeOpenPollTask(AppOpenAdManager owner, long startTime, long endTime) {
    this.owner = owner;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public void run() {
    // Keeps a single run to one follow-up poll, even when several controllers are not ready.
    boolean needRefreshLater = false;
    AppLogger.debug(AppOpenAdManager.logTag, StringDecryptor.decode(new byte[]{}, (byte) -48, new byte[]{}));
    for (AdController ad : AdRegistry.plugins.values()) {
      if (!ad.isLandscapeOpenCreated() || ad.isLandscapeOpenShowing()) {
        AppLogger.debug(
            AppOpenAdManager.logTag,
            StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -48) + ad.getSlotKey()
        );
        // The counter is shared across runs and is never reset here. With maxAttempts of 3, a
        // fourth run that meets an unready controller no longer reschedules.
        if (!needRefreshLater && AppOpenAdManager.landscapeRetryCount < AppOpenAdManager.maxAttempts) {
          // 为了限制刷新数量
          owner.scheduleLandscapePoll(startTime, endTime);
          AppOpenAdManager.landscapeRetryCount++;
          needRefreshLater = true;
        }
      } else {
        // Arming happens before the load is scheduled, and only for controllers that are created
        // and not showing.
        ad.armLandscapeOpen(true);
        AppLogger.debug(
            AppOpenAdManager.logTag,
            StringDecryptor.decrypt((byte) -48, new byte[]{}, new byte[]{}) + ad.getSlotKey() +
                StringDecryptor.decode(new byte[]{}, (byte) -48, new byte[]{})
        );
        ad.scheduleLoad(startTime);
      }
    }
  }
}
