package velnoNor.optionInstance.invokeDeviceBe;

class ResetTask implements Runnable {
    @Override
    public void run() {
        BannerManager.isTaskQueued = false;
        BannerManager.refresh();
    }
}
