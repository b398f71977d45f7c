package velnoNor.optionInstance.associativeDataSt;

class FlushTask implements Runnable {
    final BillingPurchaseListener activity;

    FlushTask(BillingPurchaseListener activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BillingController.flushPending();
    }
}
