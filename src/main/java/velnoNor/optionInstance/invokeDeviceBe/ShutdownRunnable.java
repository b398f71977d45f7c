package velnoNor.optionInstance.invokeDeviceBe;

class ShutdownRunnable implements Runnable {
    @Override
    public void run() {
        ItemStore plugHolder = priRandPare.pluginHolder;
        if (plugHolder != null) {
            plugHolder.clear();
        }
        imSetter.shutdown();
    }
}
