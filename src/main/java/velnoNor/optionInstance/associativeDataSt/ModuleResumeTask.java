package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.invokeDeviceBe.imSetter;

class ModuleResumeTask implements Runnable {
    final HostActivity client;
    ModuleResumeTask(HostActivity client){
        this.client = client;
    }
    @Override
    public void run() { imSetter.resumeAll(); }
}
