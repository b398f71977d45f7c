package elsaRa.prinIterativeSu.proEntity;

class ScreenComputeTask implements Runnable {

    final ScreenManager owner;
    final String screenName;

    ScreenComputeTask(ScreenManager owner, String screenName) {
        this.owner = owner;
        this.screenName = screenName;
    }

    @Override
    public void run() {
        ScreenManager.computeScreen(screenName);
    }
}
