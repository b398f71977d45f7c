/*
 * Tracks the DownloadWorkers of one DownloadConfig and maps progress-target ids to tags. Every
 * access to the worker list holds a private lock, while the tag map is a synchronized map used
 * without that lock. Submitted workers are recorded before they go to the config's executor;
 * lookups by tag and url rebind a tracked worker to a new target, and counts can be filtered by
 * folder prefix.
 */
package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;

public class TaskManager {
    /**
     * Keyed by target.getId(), so two targets with the same id share one tag entry.
     */
    private Map<Integer, String> tags = Collections.synchronizedMap(new HashMap<Integer, String>());
    private List<DownloadWorker> tasks = new ArrayList<>();
    private Object lock = new Object();
    private DownloadConfig config;
    private Executor executor;

    public TaskManager(DownloadConfig config) {
        this.config = config;
        this.executor = config.getExecutor();
    }

    private void addTask(DownloadWorker task) {
        synchronized (lock) {
            tasks.add(task);
        }
    }

    /**
     * Cancels under the lock but leaves the list intact; workers stay tracked until removeTask is
     * called. The tag map is cleared outside the lock.
     */
    public void cancelAll() {
        synchronized (lock) {
            for (DownloadWorker task : tasks) {
                task.cancel();
            }
        }
        tags.clear();
    }

    /**
     * Copy made under the lock so callers can iterate it while workers are added or removed.
     */
    public List<DownloadWorker> getTasksSnapshot() {
        synchronized (lock) {
            List<DownloadWorker> snapshot = new ArrayList<>();
            snapshot.addAll(tasks);
            return snapshot;
        }
    }

    public String getTag(ProgressTarget target) {
        return tags.get(target.getId());
    }

    public void submit(DownloadWorker task) {
        addTask(task);
        executor.execute(task);
    }

    public DownloadConfig getConfig() {
        return config;
    }

    /**
     * The first worker whose tag and url both equal the arguments wins; that worker's getTag and
     * getUrl must be non-null or equals throws. A null target detaches the worker from its current
     * target.
     */
    public boolean attachListener(String tag, String url, ProgressTarget target) {
        synchronized (lock) {
            for (DownloadWorker worker : tasks) {
                DownloadTask task = worker.getTask();
                if (!task.getTag().equals(tag) || !task.getUrl().equals(url)) continue;
                worker.setTarget(target);
                return true;
            }
            return false;
        }
    }

    /**
     * A null or empty folder counts every tracked worker; otherwise matching is by plain prefix,
     * so folder "dl" counts both "dl/img" and "dl2", and a worker with a null folder is treated as
     * "" and never matches.
     */
    public int countTasks(String folder) {
        synchronized (lock) {
            int result;
            if (!TextUtils.isEmpty(folder)) {
                int count = 0;
                for (DownloadWorker task : tasks) {
                    String dir = task.getTask().getFolder();
                    if (dir == null) dir = "";
                    if (dir.startsWith(folder)) {
                        count++;
                    }
                }
                result = count;
            } else {
                result = tasks.size();
            }

            return result;
        }
    }

    public void removeTag(ProgressTarget target) {
        tags.remove(target.getId());
    }

    public void removeTask(DownloadWorker task) {
        synchronized (lock) {
            tasks.remove(task);
        }
    }

    public void putTag(ProgressTarget target, String tag) {
        tags.put(target.getId(), tag);
    }
}
