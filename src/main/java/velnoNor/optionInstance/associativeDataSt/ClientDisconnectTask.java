package velnoNor.optionInstance.associativeDataSt;

class ClientDisconnectTask implements Runnable {
    final HostActivity client;
    ClientDisconnectTask(HostActivity client){
        this.client = client;
    }
    @Override
    public void run() { client.initServices(); }
}
