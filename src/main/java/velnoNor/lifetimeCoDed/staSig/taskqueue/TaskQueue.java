package velnoNor.lifetimeCoDed.staSig.taskqueue;

import app.config.StringDecryptor;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import velnoNor.optionInstance.util.AppLogger;

/**
 * A queue for running tasks sequentially
 */
public class TaskQueue {
    public static final boolean DEBUG_ENABLED = false;
    public static final boolean LOGGING_ENABLED = true;
    public static final boolean ENABLED_BY_DEFAULT = true;

    public static final int TIMEOUT_MS = 2000;
    public static final int WAIT_MS = 2000;
    public static final int RETRY_DELAY_MS = 2000;
    public static final int DISPATCH_INTERVAL_MS = 1000;

    public static final int ERROR_CODE = 1010;

    public static final int MODE_ASYNC = 1;
    public static final int MODE_SINGLE = 1;

    public static final int PRIORITY_DEFAULT        = 50;
    public static final int PRIORITY_NONE           = 0;
    public static final int PRIORITY_MIN            = 20;
    public static final int PRIORITY_LOW            = 30;
    public static final int PRIORITY_LOW_MID        = 40;
    public static final int PRIORITY_MID_LOW        = 45;
    public static final int PRIORITY_MEDIUM_LOW     = 60;
    public static final int PRIORITY_MEDIUM         = 70;
    public static final int PRIORITY_MEDIUM_HIGH    = 80;
    public static final int PRIORITY_HIGH           = 90;

    private static final String LOG_TAG = StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)-125,new byte[]{});
    private static TaskQueue instance = null;

    static Queue<PrioritizedTask> queue = new PriorityBlockingQueue<>();
    boolean destroyed = false;
    private boolean running = false;
    private boolean started = false;
    /** While set, tasks flagged with pausable are put back into the queue
     * instead of being run. */
    boolean paused = false;
    /** Set when a task was put back into the queue while paused, so that
     * resume() dispatches the next task.
     */
    boolean resumePending = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    private TaskQueue() { }

    public static boolean isEmpty() {
        return queue.size() == 0;

    }

    public boolean isRunning() {
        return running;
    }

    public void pause() {
        this.paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public void resume() {
        this.paused = false;
        if (this.resumePending) {
            this.resumePending = false;
            dispatchNext();
        }
    }

    /**
     * Dispatches the next task for execution
     */
    public synchronized void dispatchNext() {
        if (this.destroyed) {
            this.running = false;
            AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-125));
            return;
        }
        if (TaskQueue.queue.size() > 0) {
            PrioritizedTask next = TaskQueue.queue.poll();
            if (next != null) {
                this.running = true;
                postTask(next);
            }
        } else {
            this.running = false;
            AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)-125,new byte[]{}));
        }
    }

    /**
     * Marks the queue as destroyed and drops any pending handler callbacks
     */
    public void shutdown() {
        this.destroyed = true;
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
    }

    /**
     * Returns the queue of pending tasks.
     * @return  The queue of pending tasks.
     */
    public Queue<PrioritizedTask> getQueue() {
        return TaskQueue.queue;
    }

    /**
     * Start processing the task queue
     */
    public void start() {
        if (!this.started) {
            this.started = true;
            AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithSeed((byte)-125,new byte[]{},new byte[]{}) + queue.size());
            dispatchNext();
        }
    }

    public void clear() {
        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)-125,new byte[]{}) + queue.size());
        queue.clear();
        // let the next getInstance() call create a new queue
        TaskQueue.instance = null;
        // drop any pending handler callbacks
        this.shutdown();
    }

    public static TaskQueue getInstance() {
        TaskQueue inst = TaskQueue.instance;
        if (inst == null) {
            TaskQueue.instance = inst = new TaskQueue();
        }
        return inst;
    }

    /**
     * Posts the given task to the handler for execution.
     */
    private synchronized void postTask(PrioritizedTask task) {
        try {
            if (task.getRunnable() == null) {
                AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)-125,new byte[]{}));
                // skip
                return;
            }
            AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)-125, new byte[]{}) + task.toString());
            this.handler.post(new TaskRunner(this, task));
        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-125) + e.getMessage());
            if (!task.getDeferrable()) {
                this.destroyed = true;
                throw  new RuntimeException(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)-125,new byte[]{}), e.getCause());
            }
        }
    }

    /**
     * Adds the specified task to the task queue as an immediate task
     *
     * @param task  The Runnable to run when it is appropriate to do so
     * @param priority  The priority of the task; among immediate tasks, lower values are run first.
     */
    public static void enqueue(Runnable task, int priority) {
        TaskQueue.enqueue(task, priority, true);
    }

    /**
     * Adds the specified task to the task queue
     *
     * @param task  The Runnable to run when it is appropriate to do so
     * @param priority  The priority of the task; among immediate tasks, lower values are run first.
     * @param immediate  Indicates whether the task is run before non-immediate tasks.
     */
    public static void enqueue(Runnable task, int priority, boolean immediate) {
        TaskQueue.enqueue(task, priority, immediate, false);
    }

    /**
     * Adds the specified task to the task queue
     *
     * @param task      The Runnable to run when it is appropriate to do so
     * @param priority  The priority of the task; among immediate tasks, lower values are run first.
     * @param immediate Indicates whether the task is run before non-immediate tasks. Immediate
     *                  tasks are ordered by priority and then by the order of creation; other
     *                  tasks only by the order of creation.
     * @param pausable  Indicates whether the task is put back into the queue while the
     *                      queue is paused.
     */
    public static void enqueue(Runnable task,
                               int priority,
                               boolean immediate,
                               boolean pausable) {
        TaskQueue.enqueue(task, priority, immediate, pausable, false);
    }
    /**
     * Adds the specified task to the task queue
     *
     * @param task      The Runnable to run when it is appropriate to do so
     * @param priority  The priority of the task; among immediate tasks, lower values are run first.
     * @param immediate Indicates whether the task is run before non-immediate tasks. Immediate
     *                  tasks are ordered by priority and then by the order of creation; other
     *                  tasks only by the order of creation.
     * @param pausable  Indicates whether the task is put back into the queue while the
     *                      queue is paused.
     * @param deferrable Indicates whether an exception thrown by the task is only logged
     *                  instead of stopping the queue
     */
    public static void enqueue(Runnable task,
                               int priority,
                               boolean immediate,
                               boolean pausable,
                               boolean deferrable) {
        PrioritizedTask pTask = new PrioritizedTask(
                task, priority, immediate, pausable, deferrable);
        if (task == null) {
            AppLogger.warn(LOG_TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)-125,new byte[]{}) + pTask);
            return;
        }

        AppLogger.debug(LOG_TAG, StringDecryptor.decryptWithSeed((byte)-125,new byte[]{},new byte[]{}) +  pTask);
        TaskQueue.queue.add(pTask);
    }
}
