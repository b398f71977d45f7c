/*
 * Runnable that calls the owner's scheduleRefresh with the delay captured at construction.
 */
package app.ads.loader;

class RetryTask implements Runnable {
    final AdController owner;
    final long delay;

    RetryTask(AdController owner, long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public void run() {
        this.owner.scheduleRefresh(this.delay);
    }
}
