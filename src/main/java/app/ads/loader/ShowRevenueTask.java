package app.ads.loader;

class ShowRevenueTask implements Runnable {
    final AdController manager;

    ShowRevenueTask(AdController orchestrator) {
        this.manager = orchestrator;
    }

    @Override
    public void run() {
        this.manager.showRevenuePage();
    }
}
