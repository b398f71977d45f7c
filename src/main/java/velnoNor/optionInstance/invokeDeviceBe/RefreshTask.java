/*
 * Resumes ads by checking every registered controller and loading its landscape and portrait bound
 * ads against AdRegistry.activity when they are not yet created. It then asks the owning
 * ActivityBinder to start polling. Any exception, including one from startPolling, is logged as a
 * warning and ends the run.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class RefreshTask implements Runnable {

  // =========================
  // 恢复广告
  // =========================

  final ActivityBinder owner;

  RefreshTask(ActivityBinder owner) {this.owner = owner;}

  @Override
  public void run() {
    try {
      AppLogger.debug(
          ActivityBinder.logTag,
          StringDecryptor.decode(new byte[]{}, (byte) 91, new byte[]{}) + AdRegistry.plugins.values().size()
      );
      for (AdController item : AdRegistry.plugins.values()) {
        // Loads are requested only for variants not yet created, so repeated runs leave existing
        // ones alone.
        if (!item.isLandscapeBoundCreated()) {
          AppLogger.info(
              ActivityBinder.logTag,
              StringDecryptor.decrypt((byte) 91, new byte[]{}, new byte[]{}) + item.getSlotKey() +
                  StringDecryptor.decrypt((byte) 91, new byte[]{}, new byte[]{})
          );
          item.loadLandscapeBound(AdRegistry.activity);
        }
        if (!item.isPortraitBoundCreated()) {
          AppLogger.info(
              ActivityBinder.logTag,
              StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) 91) + item.getSlotKey() +
                  StringDecryptor.decrypt((byte) 91, new byte[]{}, new byte[]{})
          );
          item.loadPortraitBound(AdRegistry.activity);
        }
      }
      // Polling starts only after every controller has been checked. An exception in the loop
      // skips it.
      owner.startPolling();
    } catch (Exception e) {
      AppLogger.warn(
          StringDecryptor.decode(new byte[]{}, (byte) 91, new byte[]{}),
          e.getMessage()
      );
    }
  }

}
