/*
 * Carries one progress report to the thread that runs it. run first sets the task's own progress
 * value, then passes the current and total counts to the caller's ProgressListener.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.ProgressListener;

class ProgressUpdateRunnable implements Runnable {
    final DownloadTask task;
    final int progress;
    final ProgressListener callback;
    final long current;
    final long total;
    final ProgressForwarder owner;

    ProgressUpdateRunnable(ProgressForwarder owner, DownloadTask task,
                           int progress, ProgressListener callback, long current,
                           long total) {
        this.owner = owner;
        this.task = task;
        this.progress = progress;
        this.callback = callback;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        // The task is updated before the listener is called.
        task.updateProgress(progress);
        callback.onProgress(task, current, total);
    }
}
