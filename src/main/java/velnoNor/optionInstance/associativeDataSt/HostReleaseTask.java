/*
 * Runnable that calls releaseServices on the HostActivity given at construction.
 */
package velnoNor.optionInstance.associativeDataSt;

class HostReleaseTask implements Runnable {
    final HostActivity owner;
    HostReleaseTask(HostActivity owner){
        this.owner = owner;
    }
    @Override
    public void run() { owner.releaseServices(); }
}
