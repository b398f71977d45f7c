/*
 * Every enqueued request uses this as its callback. It removes the caller's callback and progress
 * listener from the maps and, under the tasks lock, removes the task from the shared list. Then it
 * calls the caller directly for synchronous tasks, or posts a SuccessRunnable or ErrorRunnable to
 * the main thread. With no caller callback stored, nothing is delivered.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import java.io.File;

import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.DownloadCallback;

class ForwardingCallback implements DownloadCallback {

    final FileDownloader downloader;

    ForwardingCallback(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onFileReady(DownloadTask task, File file) {
        DownloadCallback callback = downloader.callbacks.remove(task);
        downloader.progressCallbacks.remove(task);

        // Removed under the same lock enqueue holds, so a new enqueue for the same url and tag is
        // accepted only after this point.
        synchronized (downloader.tasks) {
            downloader.tasks.remove(task);
        }

        if (callback != null) {
            if (task.isSynchronous()) {
                callback.onFileReady(task, file);
            } else {
                downloader.mainHandler.post(new SuccessRunnable(this, callback, task, file));
            }
        }
    }

    @Override
    public void onFailed(DownloadTask task, int errCode, String msg) {
        DownloadCallback callback = downloader.callbacks.remove(task);
        downloader.progressCallbacks.remove(task);

        synchronized (downloader.tasks) {
            downloader.tasks.remove(task);
        }

        if (callback != null) {
            if (task.isSynchronous()) {
                callback.onFailed(task, errCode, msg);
            } else {
                downloader.mainHandler.post(new ErrorRunnable(this, callback, task, errCode, msg));
            }
        }
    }
}
