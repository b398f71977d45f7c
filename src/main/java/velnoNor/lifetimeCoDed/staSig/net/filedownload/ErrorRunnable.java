/*
 * Carries one failure report from ForwardingCallback to the main thread, where run passes the
 * stored task, error code and message to the caller's callback.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.DownloadCallback;

class ErrorRunnable implements Runnable {
    final String message;
    final int errorCode;
    final DownloadCallback callback;
    final DownloadTask task;
    final ForwardingCallback owner;

    ErrorRunnable(ForwardingCallback owner, DownloadCallback callback, DownloadTask task, int errorCode,
                  String message) {
        this.owner = owner;
        this.callback = callback;
        this.task = task;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        // Runs on whatever thread executes this Runnable; ForwardingCallback posts it to the main
        // looper's Handler.
        callback.onFailed(task, errorCode, message);
    }
}
