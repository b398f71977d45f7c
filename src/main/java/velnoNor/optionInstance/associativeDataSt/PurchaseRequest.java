package velnoNor.optionInstance.associativeDataSt;

import com.android.billingclient.api.Purchase;

/** A purchase waiting for its verification reply, with the JSON that the reply is merged into. */
class PurchaseRequest {
    final String productId;
    final Purchase purchase;
    final String payload;

    PurchaseRequest(String productId, Purchase purchase, String payload) {
        this.productId = productId;
        this.purchase = purchase;
        this.payload = payload;
    }
}
