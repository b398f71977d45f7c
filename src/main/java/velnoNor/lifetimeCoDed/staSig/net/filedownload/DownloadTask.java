/*
 * Runnable that downloads one request's URL with OkHttp into the request's file. It streams the
 * body in 1 KB chunks, reports progress to the request's ProgressListener, and reports completion
 * or failure to its DownloadCallback. updateProgress passes a percent to the ProgressTarget only
 * while the target is not cleared and the manager still maps it to this URL, so a target reused
 * for another download is left alone. cancel aborts the call in flight. bytesRead and totalBytes
 * let updateTarget post the current percent to a newly attached target.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import app.config.StringDecryptor;

import android.os.Handler;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import velnoNor.lifetimeCoDed.device.network.HttpUtil;
import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;
import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.DownloadCallback;
import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.ProgressListener;
import velnoNor.optionInstance.util.AppLogger;

public class DownloadTask implements Runnable {
    private DownloadRequest request;
    private DownloadCallback listener;
    private ProgressListener progressListener;
    private FileDownloader manager;
    /**
     * volatile because updateTarget can replace the target from another thread while run and
     * updateProgress read it.
     */
    private volatile ProgressTarget target;
    private long totalBytes;
    private long bytesRead;
    private static final String TAG = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 52, new byte[]{});
    private boolean synchronous = false;
    /**
     * Set on the worker thread in run and read by cancel from another thread, hence volatile.
     */
    private volatile Call call;

    public DownloadTask(DownloadRequest request, FileDownloader manager, ProgressTarget target) {
        this.request = request;
        this.listener = request.getCallback();
        this.progressListener = request.getProgressCallback();
        this.manager = manager;
        this.target = target;
    }

    private String taskKey(DownloadRequest request) {
        // The key is the URL followed by the decimal hash of the tag; a null tag throws here,
        // which run reports as ERROR_REQUEST.
        return request.getUrl() + request.getTag().hashCode();
    }

    private boolean hasChanged(ProgressTarget target) {
        String thatUrl = manager.getUrl(target);
        return !request.getUrl().equals(thatUrl);
    }

    private boolean isFinished(ProgressTarget target) {
        return target.isCleared();
    }

    public boolean isSynchronous() {
        return synchronous;
    }

    public void updateTarget(ProgressTarget target, Handler handler) {
        this.target = target;
        // An unknown total of 0 is divided by Integer.MAX_VALUE, so the percent comes out as 0.
        // For example, 512 of 2048 bytes gives 25.
        long total = (totalBytes == 0L) ? Integer.MAX_VALUE : totalBytes;
        float proportion = (float) bytesRead / total;
        final int percent = (int) (proportion * 100);
        if (target != null)
            handler.post(new ProgressRunnable(this, target, percent));
    }

    @Override
    public void run() {
        Request httpRequest;
        try {
            // A malformed URL makes the builder throw; run then reports ERROR_REQUEST and returns
            // early, without calling removeUrl.
            httpRequest = new Request.Builder().url(request.getUrl()).tag(taskKey(request)).build();
        } catch (Exception e) {
            AppLogger.warn(TAG, e.getMessage());
            if (listener != null) listener.onFailed(this, DownloadError.ERROR_REQUEST, e.getMessage());
            return;
        }

        try {
            call = HttpUtil.newCall(httpRequest);
            Response response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // OkHttp gives -1 here when the length is unknown, and that value is passed on to
                // onProgress as the total.
                long totalBytes = body.contentLength();
                InputStream is = body.byteStream();
                FileOutputStream fos = new FileOutputStream(request.getFile());
                byte[] buffer = new byte[1024];
                int len;
                long current = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    current += len;
                    // Kept in fields so that updateTarget, called from elsewhere, can work out the
                    // percent reached so far.
                    this.bytesRead = current;
                    this.totalBytes = totalBytes;

                    ProgressListener progressListener = this.progressListener;
                    if (progressListener != null) {
                        progressListener.onProgress(this, current, totalBytes);
                    }
                }
                is.close();
                fos.close();
                // Called only after both streams are closed, so the file is complete when the
                // callback sees it.
                if (listener != null)
                    listener.onFileReady(this, request.getFile());

            } else {
                if (listener != null)
                    listener.onFailed(this, DownloadError.ERROR_RESPONSE, response.toString());
            }
        } catch (IOException e) {
            AppLogger.warn(TAG, e.getMessage());
            // A cancelled call also ends up here, since OkHttp signals cancellation with an
            // IOException.
            if (listener != null)
                listener.onFailed(this, DownloadError.ERROR_IO, e.getMessage());
        }
        // Runs after success, a bad response or an I/O failure, but not after the early return on
        // a request-building error.
        if (target != null) manager.removeUrl(target);
    }

    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    public void cancel(ProgressTarget target, Handler handler) {
        Call call = this.call;
        // Does nothing if run has not yet created the call.
        if (call != null) call.cancel();
    }

    public void updateProgress(int progress) {
        ProgressTarget target = this.target;
        if (target != null && !isFinished(target) && !hasChanged(target)) {
            target.updateProgress(progress);
        }
    }

    public DownloadRequest getRequest() {
        return request;
    }
}
