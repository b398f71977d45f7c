/*
 * Carries a successful result from ForwardingCallback to the main thread, where run hands the task
 * and the reported file to the caller's callback.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import java.io.File;

import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.DownloadCallback;

class SuccessRunnable implements Runnable {
    final File file;
    final DownloadTask task;
    final DownloadCallback callback;
    final ForwardingCallback owner;

    SuccessRunnable(ForwardingCallback owner, DownloadCallback callback, DownloadTask task, File file) {
        this.owner = owner;
        this.callback = callback;
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        // Passes the file DownloadTask reported, which may differ from the request's file.
        callback.onFileReady(task, file);
    }
}
