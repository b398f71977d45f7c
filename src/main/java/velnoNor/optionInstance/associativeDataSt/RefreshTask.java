package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.invokeDeviceBe.InstanceRegistry;

class RefreshTask implements Runnable {
    final HostActivity owner;

    RefreshTask(HostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InstanceRegistry.destroyAll();
        BillingController.noOpTask();
    }
}
