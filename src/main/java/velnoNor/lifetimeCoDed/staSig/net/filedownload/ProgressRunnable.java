/*
 * Wraps one progress value so that updateProgress on the given ProgressTarget runs on whichever
 * thread executes it, such as one behind a Handler.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;

class ProgressRunnable implements Runnable {
    final DownloadTask task;

    final int progress;

    final ProgressTarget target;

    ProgressRunnable(DownloadTask task, ProgressTarget target, int progress) {
        this.task = task;
        this.target = target;
        this.progress = progress;
    }

    @Override
    public void run() {
        target.updateProgress(progress);
    }
}
