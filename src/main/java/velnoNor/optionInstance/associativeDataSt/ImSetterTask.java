package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.invokeDeviceBe.imSetter;

class ImSetterTask implements Runnable {
    final HostActivity context;
    ImSetterTask(HostActivity context) {
        this.context = context;
    }
    @Override
    public void run() {

        imSetter.pauseAll();
    }

}
