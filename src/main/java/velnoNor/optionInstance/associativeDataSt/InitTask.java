package velnoNor.optionInstance.associativeDataSt;

/**
 * The host activity's queued start-up step: data store, billing and the ad start time.
 */
class InitTask implements Runnable {
    final HostActivity owner;

    InitTask(HostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.completeStartup();
    }
}
