package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;

class ProgressReporter implements Runnable {
    final DownloadWorker task;
    final long currentBytes;
    final long totalBytes;
    final int errorDrawableRes;

    ProgressReporter(DownloadWorker task, long currentBytes, long totalBytes, int errorDrawableRes) {
        this.task = task;
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.errorDrawableRes = errorDrawableRes;
    }

    @Override
    public void run() {
        if (task.task.getCallback() != null) {
            task.task.getCallback().onChunk(currentBytes, totalBytes, errorDrawableRes);
        }
        ProgressTarget target = task.pendingCall;
        if (target == null || task.isCompleted(target) || task.isOutdated(target)) {
            return;
        }

        target.updateProgress(errorDrawableRes);
    }
}
