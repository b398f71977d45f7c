/*
 * Runnable that tears down all ad modules through AdModuleManager.destroyAll and then calls
 * BillingController.noOpTask; the stored owner activity is never read.
 */
package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.invokeDeviceBe.AdModuleManager;

class RefreshTask implements Runnable {
    final HostActivity owner;

    RefreshTask(HostActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdModuleManager.destroyAll();
        BillingController.noOpTask();
    }
}
