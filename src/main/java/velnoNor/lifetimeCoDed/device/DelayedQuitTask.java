package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;
import velnoNor.optionInstance.util.AppLogger;

/**
 * Waits briefly, then asks the process manager to shut the app down.
 */
class DelayedQuitTask implements Runnable {
  @Override
  public void run() {
    try {
      Thread.sleep(500);
    } catch (InterruptedException e) {
      AppLogger.warn(StringDecryptor.unmask(new byte[]{}, new byte[]{}, (byte) -95), e.getMessage());
    }

    ActivityStack.getInstance().killApp(null);
  }
}
