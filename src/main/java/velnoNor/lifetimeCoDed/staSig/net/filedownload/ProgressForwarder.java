/*
 * Looks up the callback FileDownloader registered for a task and, when one exists, posts a
 * ProgressUpdateRunnable with the percent and raw byte counts to mainHandler.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.ProgressListener;

class ProgressForwarder implements ProgressListener {
    final FileDownloader manager;

    ProgressForwarder(FileDownloader manager) {
        this.manager = manager;
    }

    @Override
    public void onProgress(DownloadTask task, long current, long total) {
        ProgressListener callback = manager.progressCallbacks.get(task);
        if (callback != null) {
            // A total of 0 is treated as 1 to avoid dividing by zero. For example, 300 of 1200
            // bytes gives 25.
            int percent = (int) ((float) current / (total == 0 ? 1 : total) * 100);
            manager.mainHandler.post(new ProgressUpdateRunnable(this, task, percent, callback, current, total));
        }
    }
}
