/*
 * Runnable that decides whether one page of the owning controller gets refilled and how. It reads
 * that page's item collection, then either starts a load at once through startPageLoad, defers it
 * through deferPageLoad, or only logs. The immediate path is taken when the task is silent or the
 * owner's adRequested is already set. Any exception clears the page's loading flag, so the page is
 * not left marked as loading, and logs the page and attempt.
 */
package app.ads.loader;

import app.config.StringDecryptor;

import java.util.Collection;

import velnoNor.optionInstance.util.AppLogger;

class PageLoadTask implements Runnable {
    final AdController owner;
    final int pageId;
    final boolean silent;
    final int attempt;
    final String tag;

    PageLoadTask(AdController owner, int pageId, boolean silent, int attempt, String tag) {
        this.owner = owner;
        this.pageId = pageId;
        this.silent = silent;
        this.attempt = attempt;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 27), this.owner.getSlotKey() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 27, new byte[]{}) + this.pageId);
            Collection bucket = this.owner.getPageState(this.pageId).items;
            // The supported, cached and eCPM pages are only refilled once they are empty
            if (this.pageId == AdController.P_SUPPORTED || this.pageId == AdController.P_CACHED || this.pageId == AdController.P_ECPM) {
                // Any remaining item blocks a refill for these three pages, whatever the queue
                // limit.
                if (!bucket.isEmpty()) {
                    return;
                }
                // Silent tasks, or an owner whose ad is already requested, load now; otherwise the
                // attempt is handed to the owner to defer.
                if (this.silent || this.owner.adRequested) {
                    this.owner.startPageLoad(this.attempt, this.pageId, this.tag);
                    return;
                } else {
                    this.owner.deferPageLoad(this.attempt, this.pageId);
                    return;
                }
            } else if (bucket.size() < AdController.maxQueueSize) {
                AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 27), (this.owner.getSlotKey()) + (StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 27)) + this.pageId);
                if (this.silent || this.owner.adRequested) {
                    this.owner.startPageLoad(this.attempt, this.pageId, this.tag);
                    return;
                } else {
                    this.owner.deferPageLoad(this.attempt, this.pageId);
                    return;
                }
            } else {
                // The page is already full, so nothing is loaded and the collection stays as it
                // is.
                AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 27), this.owner.getSlotKey() + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 27, new byte[]{}));
                return;
            }
        } catch (Exception e) {
            // The loading flag is cleared before the warning is logged.
            this.owner.setPageLoading(this.pageId, false);
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 27), (StringDecryptor.decryptWithSeed((byte) 27, new byte[]{}, new byte[]{})) + this.pageId + (StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 27)) + this.attempt + "\n" + e.getMessage());
        }
    }
}
