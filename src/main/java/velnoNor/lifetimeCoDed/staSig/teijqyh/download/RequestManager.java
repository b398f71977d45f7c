/*
 * Lazily created singleton front end for downloads. init supplies a DownloadConfig and builds a
 * TaskManager from it. The enqueue overloads funnel into one method that tags the progress target,
 * skips requests whose tag and url match a tracked worker, and submits a new DownloadWorker to the
 * TaskManager's executor. The execute overloads instead run a worker on the calling thread and
 * return the value captured by a ValueCapturingListener. tagOrReject rebinds a view to a running
 * download or marks it as having none.
 */
package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import app.config.StringDecryptor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback.ChunkListener;
import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback.TaskCallback;
import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;
import velnoNor.optionInstance.util.AppLogger;

public class RequestManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile RequestManager instance;
    private static final String LOG_TAG = StringDecryptor.decryptWithSeed((byte) 235, new byte[]{}, new byte[]{});
    private DownloadConfig config;
    private TaskManager tracker;
    /**
     * Bound to the main looper and shared by every worker this manager creates.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }

        return instance;
    }

    /**
     * Guard for the enqueue and execute paths; countTasks and tagOrReject do not call it, so they
     * must only be used after init.
     */
    private void checkConfigured() {
        if (config == null) {
            throw new IllegalStateException(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 235));
        }
    }

    private DownloadTask createTask(Map<String, String> headers, String tag, String url, String saveName, String folder,
                                   TaskCallback callback, ChunkListener chunkListener, RequestConfig requestConfig) {
        return new DownloadTask(headers, url, saveName, folder, tag, callback, chunkListener, requestConfig);
    }

    /**
     * True when a tracked worker already has this tag and url; as a side effect that worker is
     * pointed at the given target.
     */
    private boolean isDuplicate(String tag, String url, ProgressTarget target) {
        return tracker.attachListener(tag, url, target);
    }

    /**
     * Synchronized so config and tracker are replaced together; calling it again swaps in a new
     * TaskManager, so workers tracked by the old one are no longer seen by the duplicate check or
     * countTasks.
     */
    public synchronized void init(DownloadConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(StringDecryptor.decryptWithSeed((byte) 235, new byte[]{}, new byte[]{}));
        }

        this.config = config;
        this.tracker = new TaskManager(config);
    }

    public void enqueue(Map<String, String> headers, String tag, String url, String fileName, String folder,
                        TaskCallback callback) {
        enqueue(headers, tag, url, fileName, folder, callback, null);
    }

    public int countTasks(String folder) {
        return tracker.countTasks(folder);
    }

    public Object execute(Map<String, String> headers, String tag, String url, String fileName, String folder) {
        return execute(headers, tag, url, fileName, folder, null);
    }

    /**
     * If a worker with this tag and url is tracked, it is rebound to the target and the target is
     * tagged; otherwise the target is hidden with View.GONE.
     */
    public void tagOrReject(String tag, String url, ProgressTarget target) {
        if (target == null) return;
        if (!tracker.attachListener(tag, url, target)) {
            target.setVisibility(View.GONE);
        } else {
            tracker.putTag(target, tag);
        }
    }

    public void enqueue(Map<String, String> headers, String tag, String url, String fileName, String folder,
                        TaskCallback callback, RequestConfig requestConfig) {
        enqueue(headers, tag, url, fileName, folder, callback, null, requestConfig);
    }

    public Object execute(Map<String, String> headers, String tag, String url, String fileName, String folder,
                          RequestConfig requestConfig) {
        return execute(null, headers, tag, url, fileName, folder, requestConfig);
    }

    public void enqueue(Map<String, String> headers, String tag, String url, String fileName, String folder,
                        TaskCallback callback, ChunkListener chunkListener, RequestConfig requestConfig) {
        enqueue(null, headers, tag, url, fileName, folder, callback, chunkListener, requestConfig);
    }

    public Object execute(ProgressTarget target, Map<String, String> headers, String tag, String url, String fileName,
                          String folder, RequestConfig requestConfig) {
        return execute(target, headers, tag, url, fileName, folder, null, requestConfig);
    }

    public void enqueue(ProgressTarget target, Map<String, String> headers, String tag, String url, String fileName,
                        String folder, TaskCallback callback, RequestConfig requestConfig) {
        enqueue(target, headers, tag, url, fileName, folder, callback, null, requestConfig);
    }

    /**
     * Blocks the caller until the worker's run returns. The caller gets no callback here: a
     * ValueCapturingListener takes its place so the result can be returned, while chunkListener is
     * still passed through. Unlike enqueue, a missing init throws to the caller and no duplicate
     * check is made.
     */
    public Object execute(ProgressTarget target, Map<String, String> headers, String tag, String url, String fileName,
                          String folder, ChunkListener chunkListener, RequestConfig requestConfig) {
        checkConfigured();

        if (target != null) {
            tracker.putTag(target, tag);
        }
        ValueCapturingListener listener = new ValueCapturingListener(this);
        DownloadTask downloadTask = createTask(headers, tag, url, fileName, folder, listener, chunkListener, requestConfig);
        DownloadWorker worker = new DownloadWorker(tracker, downloadTask, target, mainHandler);
        // This worker is never added to the tracker, so it is not counted, not cancelled by
        // cancelAll and not found by the duplicate check.
        worker.setRunSynchronously(true);
        worker.run();

        return listener.getValue();
    }

    /**
     * Same as the other tagOrReject, but with no matching worker it passes fallbackResId to
     * updateProgress instead of hiding the target.
     */
    public void tagOrReject(String tag, String url, ProgressTarget target, int fallbackResId) {
        if (target == null) return;
        if (!tracker.attachListener(tag, url, target)) {
            target.updateProgress(fallbackResId);
        } else {
            tracker.putTag(target, tag);
        }
    }

    /**
     * Main enqueue path; every exception, including a missing init, is caught and only logged as a
     * warning, so callers never see a failure.
     */
    public void enqueue(ProgressTarget target, Map<String, String> headers, String tag, String url, String fileName,
                        String folder, TaskCallback callback, ChunkListener chunkListener, RequestConfig requestConfig) {
        try {
            checkConfigured();

            // Tagging happens before the duplicate check, so the target is tagged even when no new
            // worker is created.
            if (target != null) {
                tracker.putTag(target, tag);
            }
            // A duplicate returns here after rebinding the existing worker to this target, which
            // is null when no target was given.
            if (isDuplicate(tag, url, target)) return;
            DownloadTask downloadTask = createTask(headers, tag, url, fileName, folder, callback, chunkListener, requestConfig);
            DownloadWorker worker = new DownloadWorker(tracker, downloadTask, target, mainHandler);
            // submit records the worker before handing it to the executor, so a second enqueue
            // with the same tag and url counts as a duplicate until this worker is removed from
            // the tracker.
            tracker.submit(worker);
        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, e.getMessage());
        }
    }
}
