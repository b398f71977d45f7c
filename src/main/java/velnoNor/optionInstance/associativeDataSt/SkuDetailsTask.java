/*
 * Runnable that passes one product's id, price, title and description from SkuDetails to
 * BillingController.modifierColl.
 */
package velnoNor.optionInstance.associativeDataSt;

import com.android.billingclient.api.SkuDetails;

class SkuDetailsTask implements Runnable {
    final SkuDetails details;
    SkuDetailsTask(SkuDetails details){
        this.details = details;
    }
    @Override
    public void run() {
        BillingController.modifierColl(details.getSku(), details.getPrice(), details.getTitle(), details.getDescription());
    }
}
