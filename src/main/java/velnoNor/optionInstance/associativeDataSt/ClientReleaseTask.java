package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.invokeDeviceBe.imSetter;

class ClientReleaseTask implements Runnable {
    final HostActivity client;
    ClientReleaseTask(HostActivity client){
        this.client = client;
    }
    @Override
    public void run() { imSetter.resumeAll(); }
}
