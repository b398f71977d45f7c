/*
 * Process-wide download manager, created on first use. init must receive a DownloadConfig before
 * enqueue, cancel or downloadSync, or they throw IllegalStateException. enqueue drops a url and
 * tag pair already listed and picks a destination under the configured directory. It builds a
 * DownloadTask whose request points at the shared ForwardingCallback and ProgressForwarder, keeps
 * the caller's listeners in maps keyed by task and hands the task to the configured executor.
 * downloadSync instead runs a task on the calling thread and returns the file that a
 * FileResultCallback captured.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import app.config.StringDecryptor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;
import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.DownloadCallback;
import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.ProgressListener;

public class FileDownloader {

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static FileDownloader instance;

    private DownloadConfig config;

    /**
     * Tasks started through enqueue and not yet finished, guarded by synchronizing on the list
     * itself in enqueue, cancel and ForwardingCallback; synchronous downloads never enter it.
     */
    List<DownloadTask> tasks = new ArrayList<>();

    /**
     * Caller completion callbacks keyed by task; ForwardingCallback removes an entry when its task
     * finishes and forwards the result to it.
     */
    Map<DownloadTask, DownloadCallback> callbacks = Collections.synchronizedMap(
            new HashMap<DownloadTask, DownloadCallback>());

    /**
     * Caller progress listeners keyed by task, removed when the task completes or fails.
     */
    Map<DownloadTask, ProgressListener> progressCallbacks = Collections.synchronizedMap(
            new HashMap<DownloadTask, ProgressListener>());

    /**
     * Handler on the main looper; ForwardingCallback posts asynchronous results through it and
     * cancel passes it to DownloadTask.
     */
    Handler mainHandler;

    private Context context;

    /**
     * Maps a ProgressTarget id to the url shown on it; enqueue fills it when given a target, and
     * getUrl and removeUrl read or clear it.
     */
    private Map<Integer, String> taskUrls = Collections
            .synchronizedMap(new HashMap<Integer, String>());

    /**
     * The single ForwardingCallback placed in every enqueued request, so each result passes
     * through the task bookkeeping before it reaches the caller.
     */
    private DownloadCallback internalCallback;

    private ProgressListener internalProgressCallback;

    private FileDownloader(Context context) {
        // Keeps only the application context, so the long-lived singleton holds no shorter-lived
        // context.
        this.context = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        internalCallback = new ForwardingCallback(this);
        internalProgressCallback = new ProgressForwarder(this);
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static FileDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloader(context);
        }

        return instance;
    }

    //判断是否有下载线程
    private boolean hasTask(String url, String tag) {
        // A null url counts as the empty string so equals can be called on it; a null tag throws
        // NullPointerException. The caller holds the tasks lock.
        if (url == null) {
            url = "";
        }
        for (DownloadTask task : tasks) {
            DownloadRequest req = task.getRequest();
            if (url.equals(req.getUrl()) && tag.equals(req.getTag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Three type codes add a fixed subfolder name to the configured directory. Any other value,
     * including TYPE_QUATERNARY, uses the directory itself. The folder is created if missing, and
     * the name comes from buildFileName.
     */
    private File getFile(String fileName, int type) {
        File file = config.getDirectory();

        if (type == FileType.TYPE_DEFAULT) {
            file = new File(file.getAbsolutePath() + File.separator + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 72, new byte[]{}));
        } else if (type == FileType.TYPE_SECONDARY) {
            file = new File(file.getAbsolutePath() + File.separator + StringDecryptor.decryptWithSeed((byte) 72,
                    new byte[]{}, new byte[]{}));
        } else if (type == FileType.TYPE_TERTIARY) {
            file = new File(file.getAbsolutePath() + File.separator + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 72));
        }

        if (!file.exists()) {
            // Creates any missing parent folders as well.
            file.mkdirs();
        }

        String name = buildFileName(fileName);
        return new File(file, name);
    }

    /**
     * Guards the entry points that later read config's directory or executor.
     */
    private void checkConfig() {
        if (config == null) {
            throw new IllegalStateException(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 72));
        }
    }

    /**
     * Joins the tag's hashCode, a fixed string and the current time in milliseconds. For example,
     * hashCode 12345 at time 1000 gives 12345, then that string, then 1000. Two calls for one tag
     * in the same millisecond produce the same name.
     */
    private String buildFileName(String tag) {
        return tag.hashCode() + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 72)
                + System.currentTimeMillis();
    }

    //设置下載管理器配置信息
    public synchronized void init(DownloadConfig config) {
        // Rejects null; a later call replaces the configuration for downloads started afterwards.
        if (config == null) {
            throw new IllegalArgumentException(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 72, new byte[]{}));
        }

        this.config = config;
    }

    /**
     * Blocking download into the configured directory itself, since TYPE_QUATERNARY adds no
     * subfolder. Requires init first, and returns null unless the download reports success.
     */
    public File getFile(String url, String tag) {
        File file = getFile(tag, FileType.TYPE_QUATERNARY);
        return downloadSync(file, url, tag);
    }

    public void enqueue(int type, String url, String tag, DownloadCallback callback) {
        enqueue(type, url, tag, callback, null);
    }

    public String getUrl(ProgressTarget target) {
        return taskUrls.get(target.getId());
    }

    public void removeUrl(ProgressTarget target) {
        taskUrls.remove(target.getId());
    }

    /**
     * Cancels the first enqueued task whose url and tag match, handing it the target and the main
     * handler; does nothing if none matches. As in hasTask, a null url matches the empty string.
     */
    public void cancel(String url, String tag, ProgressTarget target) {
        checkConfig();

        synchronized (tasks) {
            if (url == null) {
                url = "";
            }

            for (DownloadTask task : tasks) {
                DownloadRequest req = task.getRequest();
                if (url.equals(req.getUrl()) && tag.equals(req.getTag())) {
                    task.cancel(target, mainHandler);
                    break;
                }
            }
        }
    }

    public void putUrl(ProgressTarget target, String url) {
        taskUrls.put(target.getId(), url);
    }

    public void enqueue(int type, String url, String tag, DownloadCallback callback,
                        ProgressListener progressCallback) {
        // No ProgressTarget is given, so no url is recorded in taskUrls.
        enqueue(type, url, tag, null, callback, progressCallback);
    }

    //同步下載文件
    public File downloadSync(File file, String url, String tag) {
        return downloadSync(file, url, tag, null);
    }

    //下載文件
    public void enqueue(int type, String url, String tag, ProgressTarget target,
                        DownloadCallback callback, ProgressListener progressCallback) {
        checkConfig();

        synchronized (tasks) {
            // A repeat enqueue for a url and tag still listed is dropped silently, and its
            // callbacks are never called.
            if (hasTask(url, tag)) {
                return;
            }

            // The file name is derived from the tag, not the url.
            File file = getFile(tag, type);

            // The request gets the internal forwarding callbacks; the caller's own callbacks are
            // stored below under this task so ForwardingCallback can find them.
            DownloadRequest request = new DownloadRequest(url, tag, file, internalCallback,
                    internalProgressCallback);
            DownloadTask task = new DownloadTask(request, this, target);
            // The task is listed before execution while the lock is held, so a concurrent
            // duplicate enqueue finds it.
            tasks.add(task);

            if (callback != null) {
                callbacks.put(task, callback);
            }

            if (progressCallback != null) {
                progressCallbacks.put(task, progressCallback);
            }

            if (target != null) {
                putUrl(target, request.getUrl());
            }

            // Execution starts under the tasks lock; ForwardingCallback also takes that lock to
            // remove the task, so a very fast completion waits until this block exits.
            config.getExecutor().execute(task);
        }
    }

    public File downloadSync(File file, String url, String tag, ProgressListener progressCallback) {
        return downloadSync(file, url, tag, null, progressCallback);
    }

    //下載文件
    public File downloadSync(File file, String url, String tag, ProgressTarget target,
                             ProgressListener progressCallback) {
        // Runs the task on the calling thread and blocks until run returns. The result is the file
        // captured by FileResultCallback, or null after a failure.
        checkConfig();

        // A fresh FileResultCallback per call holds this call's result; it is both the request's
        // callback and the entry in callbacks.
        FileResultCallback fileResultCallback = new FileResultCallback(this);
        DownloadRequest request = new DownloadRequest(url, tag, file, fileResultCallback,
                progressCallback);
        DownloadTask task = new DownloadTask(request, this, target);
        // isSynchronous reports this flag, and ForwardingCallback uses it to call back directly
        // instead of posting to the main thread.
        task.setSynchronous(true);
        callbacks.put(task, fileResultCallback);

        if (progressCallback != null) {
            progressCallbacks.put(task, progressCallback);
        }

        task.run();
        // Clears this task's map entries after run, whatever the outcome; the task never enters
        // tasks, so hasTask and cancel never see it.
        callbacks.remove(task);
        progressCallbacks.remove(task);
        return fileResultCallback.getFile();
    }

}
