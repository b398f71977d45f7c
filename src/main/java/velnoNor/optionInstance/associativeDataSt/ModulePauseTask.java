package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.invokeDeviceBe.imSetter;

class ModulePauseTask implements Runnable {
    final HostActivity context;
    ModulePauseTask(HostActivity context) {
        this.context = context;
    }
    @Override
    public void run() {

        imSetter.pauseAll();
    }

}
