/*
 * Runnable that calls AdModuleManager.resumeAll when run; it holds the HostActivity passed at
 * construction.
 */
package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.invokeDeviceBe.AdModuleManager;

class ModuleResumeTask implements Runnable {
    final HostActivity owner;
    ModuleResumeTask(HostActivity owner){
        this.owner = owner;
    }
    @Override
    public void run() { AdModuleManager.resumeAll(); }
}
