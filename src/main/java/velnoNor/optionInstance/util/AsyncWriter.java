/*
 * Moves log writing off the caller's thread. FileLogger enqueues LogEvents, and one background
 * thread, started on demand, drains the unbounded queue in order into FileLogger.writeEvent.
 */
package velnoNor.optionInstance.util;

import app.config.StringDecryptor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class AsyncWriter implements Runnable {
    final FileLogger logger;
    private volatile boolean running;
    private BlockingQueue<LogEvent> queue;

    AsyncWriter(FileLogger logger) {
        this.logger = logger;
        queue = new LinkedBlockingQueue<>();
    }

    /**
     * Checking and setting the flag under the lock means concurrent first log calls start only one
     * thread.
     */
    void start() {
        synchronized (this) {
            if (!running) {
                new Thread(this).start();
                running = true;
            }
        }
    }

    /**
     * put on an unbounded queue never waits for capacity. It fails only if the caller's thread is
     * interrupted, and then the event is dropped after a warning.
     */
    void enqueue(LogEvent event) {
        try {
            queue.put(event);
        } catch (InterruptedException ex) {
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -55), ex.getMessage());
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                // take blocks while the queue is empty, so the thread idles between events without
                // spinning.
                LogEvent event = queue.take();
                if (event != null) {
                    logger.writeEvent(event.timeMillis, event.level, event.tag, event.message);
                } else {
                    break;
                }
            }
        } catch (InterruptedException ex) {
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -55), ex.getMessage());
            // Clearing the flag lets the next FileLogger.log call start a new thread. Events still
            // queued stay in the queue for that thread.
            synchronized (this) {
                running = false;
            }
        }
    }

    boolean isRunning() {
        synchronized (this) {
            return running;
        }
    }
}
