/*
 * Acts on one purchase according to its state when run. A PURCHASED purchase is handed to
 * BillingController.handlePurchased, and a ConsumeTask is then queued on the owner's executor UI
 * thread. A PENDING purchase has its order id and token reported through escaHandlerRegister, a
 * note appended to the shared log buffer, and a result posted with the state code. Any other state
 * does nothing.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import com.android.billingclient.api.Purchase;

import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

class PurchaseStateHandler implements Runnable {
    final BillingPurchaseListener activity;
    final Purchase purchase;
    final String token;
    final StringBuffer log;

    PurchaseStateHandler(BillingPurchaseListener activity, Purchase purchase, String token, StringBuffer log) {
        this.activity = activity;
        this.purchase = purchase;
        this.token = token;
        this.log = log;
    }

    @Override
    public void run() {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            BillingController.handlePurchased(purchase);
            activity.executor.runOnUiThread(new ConsumeTask(this));
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte) 85, new byte[]{}, new byte[]{}), purchase.getOrderId());
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte) 85, new byte[]{}, new byte[]{}), token);
            log.append(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 85));
            BillingController.postResult(purchase.getPurchaseState(), StringDecryptor.decryptWithSeed((byte) 85, new byte[]{}, new byte[]{}));
        }
    }
}
