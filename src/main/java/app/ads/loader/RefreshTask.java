package app.ads.loader;

class RefreshTask implements Runnable {
    final AdController host;

    RefreshTask(AdController host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.showPortraitOpen();
    }
}
