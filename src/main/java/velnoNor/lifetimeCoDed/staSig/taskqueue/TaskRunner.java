/*
 * Runs one queued task on the handler that TaskQueue posts it to, then asks the queue for the next
 * task, so tasks run one after another. While the queue is paused, a pausable task is put back
 * instead of run.
 */
package velnoNor.lifetimeCoDed.staSig.taskqueue;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Runs a queued task and then dispatches the next one
 */
class TaskRunner implements Runnable {
    final TaskQueue queue;
    final PrioritizedTask task;

    TaskRunner(TaskQueue queue, PrioritizedTask task) {
        this.queue = queue;
        this.task = task;
    }

    @Override
    public void run() {
        // Returning without calling dispatchNext() leaves nothing posted. resumePending lets
        // resume() restart the chain.
        if (this.queue.paused && this.task.getPausable()) {
            // return the task to the queue
            this.queue.resumePending = true;
            // For an immediate task, priority 0 together with its original sequence sorts it ahead
            // of immediate tasks with higher priority values.
            this.task.setPriority(TaskQueue.PRIORITY_NONE);
            AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-12), StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-12) + this.task.toString());
            TaskQueue.queue.add(this.task);
            return;
        }
        long startTime = System.currentTimeMillis();
        AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-12), StringDecryptor.decryptWithSeed((byte)-12,new byte[]{},new byte[]{}) + startTime
                + StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-12) + this.task.toString());
        try {
            this.task.getRunnable().run();
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-12), StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-12) + e.getMessage());

            // A non-deferrable failure marks the queue destroyed and rethrows before
            // dispatchNext(), so no further task is dispatched. A deferrable failure falls
            // through, and the queue continues.
            if (!this.task.getDeferrable()) {
                this.queue.destroyed = true;
                throw  new RuntimeException(StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-12), e);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        AppLogger.debug(StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-12), StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)-12,new byte[]{}) + duration
                + StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)-12) + this.task.toString());

        this.queue.dispatchNext();
    }
}
