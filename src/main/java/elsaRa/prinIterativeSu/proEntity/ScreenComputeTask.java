package elsaRa.prinIterativeSu.proEntity;

class ScreenComputeTask implements Runnable {

    final softwareScopePr owner;
    final String screenName;

    ScreenComputeTask(softwareScopePr owner, String screenName) {
        this.owner = owner;
        this.screenName = screenName;
    }

    @Override
    public void run() {
        softwareScopePr.screenComputer(screenName);
    }
}
