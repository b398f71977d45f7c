/*
 * Runnable that calls refresh on its owning creaPrSplitter.
 */
package elsaRa.prinIterativeSu.proEntity;

class RefreshTask implements Runnable {
    final creaPrSplitter owner;
    RefreshTask(creaPrSplitter owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        this.owner.refresh();
    }
}
