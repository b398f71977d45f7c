package velnoNor.optionInstance.associativeDataSt;

/**
 * The host activity's queued start-up step: data store, billing, the ad start time and the ad modules.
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
