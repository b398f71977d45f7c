package velnoNor.optionInstance.invokeDeviceBe;

class ProxyTask implements Runnable {
    @Override
    public void run() {
        DeviceBindingHelper.reset();
    }
}
