/*
 * Runnable that calls initServices on the HostActivity given at construction.
 */
package velnoNor.optionInstance.associativeDataSt;

class InitServicesTask implements Runnable {
    final HostActivity owner;
    InitServicesTask(HostActivity owner){
        this.owner = owner;
    }
    @Override
    public void run() { owner.initServices(); }
}
