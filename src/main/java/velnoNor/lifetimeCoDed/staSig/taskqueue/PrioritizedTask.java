/*
 * Wraps a Runnable with its scheduling flags and a creation sequence number, and defines the order
 * in which a PriorityBlockingQueue hands tasks out. Each new task takes the next value of a shared
 * counter. compareTo puts immediate tasks first, ordered by priority and then by sequence, and
 * orders the rest by sequence alone. TaskRunner reads the flags while it runs a task.
 */
package velnoNor.lifetimeCoDed.staSig.taskqueue;

import app.config.StringDecryptor;

/**
 * Class used to map a Runnable task to a sequence number.
 * <p>
 * The sequence number refers to the order in which the tasks were created
 * and increases with each new task.
 */
public class PrioritizedTask implements Comparable<PrioritizedTask> {
    /**
     * Shared by all instances and incremented before use, so the first task gets sequence 1.
     */
    private static int nextSequence = 0;


    private Runnable runnable;
    private int priority;
    private boolean pausable;
    /** When set, an exception thrown by the task is only logged instead of
     * stopping the queue. */
    private boolean deferrable;
    private boolean immediate;
    private int sequence;

    public PrioritizedTask(Runnable task, int priority, boolean immediate, boolean pausable, boolean deferrable) {
        this.runnable = task;
        this.priority = priority;
        this.immediate = immediate;
        this.pausable = pausable;
        this.deferrable = deferrable;
        this.sequence = ++ PrioritizedTask.nextSequence;

    }

    public int getPriority() {
        return this.priority;
    }

    public boolean getPausable() {
        return this.pausable;
    }

    public int getSequence() {
        return this.sequence;
    }

    public boolean getDeferrable() {
        return this.deferrable;
    }

    public Runnable getRunnable() {
        return this.runnable;
    }

    @Override
    public String toString() {
        // Joins sequence, priority, immediate, deferrable and the runnable with decrypted label
        // strings, for the queue's log messages.
        return StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)26)
                + sequence + StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)26) + priority
                + StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)26, new byte[]{})
                + immediate + StringDecryptor.decryptWithSeed((byte)26,new byte[]{},new byte[]{})
                + deferrable + StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)26)
                + runnable + "}";
    }

    public boolean getImmediate() {
        return this.immediate;
    }

    public void setPausable(boolean pausable) {
        this.pausable = pausable;
    }

    public void setDeferrable(boolean deferrable) {
        this.deferrable = deferrable;
    }

    /**
     * TaskRunner sets this to PRIORITY_NONE before putting a task back. Change priority or
     * immediate only while the task is outside a priority queue, because the queue does not
     * reorder an element it already holds.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setImmediate(boolean immediate) {
        this.immediate =immediate;
    }

    @Override
    public int compareTo(PrioritizedTask that) {
        // Example: immediate tasks with priorities 90 and 50 run the 50 one first, whatever their
        // sequences. On equal priority the lower sequence wins.
        if (this.getImmediate() && that.getImmediate()) {
            int thisPriority = this.getPriority();
            int thatPriority = that.getPriority();
            if (thisPriority < thatPriority) { return -1; }
            else if (thisPriority > thatPriority) { return 1; }
            int thisSequence = this.getSequence();
            int thatSequence = that.getSequence();
            if (thisSequence < thatSequence) { return -1; }
            else if (thisSequence > thatSequence) { return 1; }
            // must be equal
            return 0;
        }
        // Any immediate task sorts before any non-immediate one, whatever their priorities.
        if (this.getImmediate() && !that.getImmediate()) {
            return -1;
        }
        if (!this.getImmediate() && that.getImmediate()) {
            return 1;
        }
        // neither are immediate
        int thisSequence = this.getSequence();
        // Priority is ignored here. Sequences 3 and 8 give 3 first, even if 8 has the lower
        // priority.
        int thatSequence = that.getSequence();
        if (thisSequence < thatSequence) { return -1; }
        else if (thisSequence > thatSequence) { return 1; }
        // must be equal
        return 0;
    }
}
