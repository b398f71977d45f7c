/*
 * Runnable that calls AdModuleManager.pauseAll when run, keeping the host activity it was built
 * with.
 */
package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.invokeDeviceBe.AdModuleManager;

class ModulePauseTask implements Runnable {
    final HostActivity owner;
    ModulePauseTask(HostActivity owner) {
        this.owner = owner;
    }
    @Override
    public void run() {

        AdModuleManager.pauseAll();
    }

}
