/*
 * Runnable that calls BillingController.flushPending when run; run never reads the stored owner.
 */
package velnoNor.optionInstance.associativeDataSt;

class FlushTask implements Runnable {
    final BillingPurchaseListener owner;

    FlushTask(BillingPurchaseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BillingController.flushPending();
    }
}
