package velnoNor.optionInstance.associativeDataSt;

class InitServicesTask implements Runnable {
    final HostActivity client;
    InitServicesTask(HostActivity client){
        this.client = client;
    }
    @Override
    public void run() { client.initServices(); }
}
