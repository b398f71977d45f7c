package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Runs shortly after the host activity stopped and logs whether it is still stopped.
 */
class StopCheckTask implements Runnable {
    final HostActivity owner;

    StopCheckTask(HostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppLogger.debug(HostActivity.class.getSimpleName(), "stopped " + owner.stopped + ", skip restart " + owner.skipRestart);
    }
}
