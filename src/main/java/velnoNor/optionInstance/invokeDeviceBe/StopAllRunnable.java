/*
 * Cancels pending loads on every registered controller, then clears RateLimiter.isActive.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.ads.loader.AdController;

class StopAllRunnable implements Runnable {

    @Override
    public void run() {
        for (AdController item : AdRegistry.plugins.values()) {
            item.cancelLoad();
        }
        RateLimiter.isActive = false;
    }

}
