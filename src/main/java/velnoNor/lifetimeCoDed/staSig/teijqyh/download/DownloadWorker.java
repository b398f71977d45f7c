package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import app.config.StringDecryptor;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback.ProgressListener;
import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;
import velnoNor.lifetimeCoDed.device.net.download.source.ImageProcessor;
import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.upload.Downloader;
import velnoNor.lifetimeCoDed.device.net.download.fetch.Fetcher;
import velnoNor.lifetimeCoDed.device.net.download.fetch.Result;
import velnoNor.optionInstance.util.AppLogger;

public class DownloadWorker implements Runnable {

    private static final String LOG_TAG = StringDecryptor.decryptWithSeed((byte) -110, new byte[]{}, new byte[]{});
    DownloadTask task;
    volatile ProgressTarget target;
    /**
     * 是否取消
     */
    volatile boolean cancelled;

    int progress = 0;
    private boolean runSynchronously = false;
    private Handler callbackHandler;
    private TaskManager manager;
    private DownloadConfig config;
    private ProgressListener progressListener = new DownloadProgressListener(this);

    public DownloadWorker(TaskManager manager, DownloadTask task, ProgressTarget target, Handler callbackHandler) {
        this.manager = manager;
        this.config = manager.getConfig();
        this.task = task;
        this.target = target;
        this.callbackHandler = callbackHandler;
    }


    private void postResult(Runnable runnable, Handler handler) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            if (runSynchronously) {
                runnable.run();
            } else {
                callbackHandler.post(runnable);
            }
        }
    }

    private boolean notifyIfCancelled() {
        if (cancelled) {
            notifyFailure(DownloadStatus.STATUS_CANCELLED, null);
            return true;
        }
        return false;
    }

    final boolean isOutdated(ProgressTarget target) {
        String tag = this.manager.getTag(target);
        return !this.task.getTag().equals(tag);
    }

    final void releaseTarget(ProgressTarget target) {
        if (target != null) {
            if (isCompleted(target)) {
                manager.removeTag(target);
            } else if (!isOutdated(target)) {
                manager.removeTag(target);
            }
        }
    }

    private void notifySuccess(final Result result) {

        unregister();
        SuccessNotifier successNotifier = new SuccessNotifier(this, result);
        postResult(successNotifier, null);
    }

    final boolean isCompleted(ProgressTarget target) {
        return target.isCleared();
    }

    private void unregister() {
        manager.removeTask(this);
    }

    private void notifyFailure(final int status, final String error) {
        unregister();
        ErrorNotifier errorNotifier = new ErrorNotifier(this, status, error);
        postResult(errorNotifier, null);
    }

    final void notifyProgress(final long totalBytes, final long soFarBytes, final int percent) {
        if (task.getCallback() != null || target != null) {
            ProgressReporter progressReporter = new ProgressReporter(this, soFarBytes, totalBytes, percent);
            postResult(progressReporter, callbackHandler);
        }
    }

    public DownloadTask getTask() {
        return task;
    }

    public void cancel() {
        cancelled = true;
        config.getDownloader().cancel(task);
    }

    public void setTarget(ProgressTarget target) {
        this.target = target;

        if (target != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                target.updateProgress(progress);
            } else {
                callbackHandler.post(new ProgressNotifier(this, target));
            }
        }
    }


    @Override
    public void run() {
        if (notifyIfCancelled()) return;
        RequestConfig requestConfig = task.getSource();
        if (requestConfig != null) {
            //解析地址
            ImageProcessor imageProcessor = requestConfig.getParser();
            if (imageProcessor != null) {
                String str = imageProcessor.process(task.getFileName());
                task.setOverrideName(str);
            }
        }

        Downloader downloader = config.getDownloader();
        String filePath;
        try {
            filePath = downloader.download(task, progressListener);
            if (notifyIfCancelled()) {
                return;
            }

        } catch (IOException e) {
            AppLogger.warn(LOG_TAG, e.getMessage());
            notifyFailure(DownloadStatus.STATUS_IO_ERROR, e.getMessage());
            return;
        } catch (Exception e) {
            notifyFailure(DownloadStatus.STATUS_UNKNOWN_ERROR, e.getMessage());
            return;
        }

        try {
            Fetcher parser = requestConfig != null ? requestConfig.getStore() : null;
            Result result = (parser != null ? parser : config.getParser()).fetch(filePath);
            if (notifyIfCancelled()) {
                return;
            }
            if (result.isSuccess()) {
                notifySuccess(result);
            } else {
                notifyFailure(DownloadStatus.STATUS_PARSE_ERROR, result.getError());
            }
        } catch (Exception e) {
            // a failure while reporting the parse exception is reported as unknown
            try {
                AppLogger.warn(LOG_TAG, e.getMessage());
                notifyFailure(DownloadStatus.STATUS_PARSE_EXCEPTION, e.getMessage());
            } catch (Exception reportError) {
                notifyFailure(DownloadStatus.STATUS_UNKNOWN_ERROR, reportError.getMessage());
            }
        }
    }

    public void setRunSynchronously(boolean runSynchronously) {
        this.runSynchronously = runSynchronously;
    }

}
