package velnoNor.optionInstance.associativeDataSt;

class HostReleaseTask implements Runnable {
    final HostActivity client;
    HostReleaseTask(HostActivity client){
        this.client = client;
    }
    @Override
    public void run() { client.releaseServices(); }
}
