/*
 * Runnable that later calls the owner's loadArmedOpen with the delay fixed when the task was
 * built.
 */
package app.ads.loader;

class DelayedStartTask implements Runnable {
    final AdController owner;
    final long delay;

    DelayedStartTask(AdController owner, long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public void run() {
        this.owner.loadArmedOpen(this.delay);
    }
}
