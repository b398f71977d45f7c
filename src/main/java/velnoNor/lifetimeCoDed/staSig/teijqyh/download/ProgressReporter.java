/*
 * Carries one progress snapshot (bytes so far, total bytes, percent) as a Runnable to be run
 * later; when run it first notifies the task's callback, if any, then pushes the percent to the
 * worker's current progress target.
 */
package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;

class ProgressReporter implements Runnable {
    final DownloadWorker worker;
    final long currentBytes;
    final long totalBytes;
    final int percent;

    ProgressReporter(DownloadWorker worker, long currentBytes, long totalBytes, int percent) {
        this.worker = worker;
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.percent = percent;
    }

    @Override
    public void run() {
        if (worker.task.getCallback() != null) {
            worker.task.getCallback().onChunk(currentBytes, totalBytes, percent);
        }
        // The target is read once into a local so the checks and the update use the same object
        // even if the worker is rebound meanwhile; a missing, finished or outdated target gets no
        // update, though the callback above has already fired.
        ProgressTarget target = worker.target;
        if (target == null || worker.isCompleted(target) || worker.isOutdated(target)) {
            return;
        }

        target.updateProgress(percent);
    }
}
