package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.invokeDeviceBe.imSetter;

class RefreshTask implements Runnable {
    final HostActivity owner;

    RefreshTask(HostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        imSetter.destroyAll();
        BillingController.noOpTask();
    }
}
