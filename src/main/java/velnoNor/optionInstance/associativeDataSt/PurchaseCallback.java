/*
 * Handles the reply to a request for one purchase. On success it records the product id and order
 * id through escaHandlerRegister.formalPrSch, then parses the reply as JSON. It merges that JSON
 * with the request payload through BillingManager.mergeJsonObjects and posts the merged text with
 * the purchase to BillingController.postPurchase. A JSONException from either parse is reported as
 * result -1 with the exception message. On failure it records the same two values, logs the code
 * and message, and posts the code with a fixed string instead of the server message.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.core.http.StringCallback;
import velnoNor.optionInstance.billing.BillingManager;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

class PurchaseCallback implements StringCallback {
    final PurchaseRequest request;
    PurchaseCallback(PurchaseRequest request){
        this.request = request;
    }
    @Override
    public void onSuccess(String data) {
        try {
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}), request.productId);
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}), request.purchase.getOrderId());
            AppLogger.warn(BillingController.TAG,StringDecryptor.decryptWithSeed((byte)0x6E,new byte[]{},new byte[]{}) + data);
            JSONObject jsonObject = new JSONObject(data);
            // The request payload is parsed here as well, so a malformed payload also ends in the
            // -1 branch even when the reply itself parsed.
            JSONObject json = BillingManager.mergeJsonObjects(new JSONObject(request.payload), jsonObject);
            BillingController.postPurchase(request.purchase, json.toString());
        } catch (JSONException e) {
            AppLogger.warn(BillingController.TAG,StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}) + e.getMessage());
            BillingController.postResult(-1, e.getMessage());
        }

    }

    @Override
    public void onFailure(int code,String message) {
        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}), request.productId);
        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}), request.purchase.getOrderId());
        AppLogger.warn(BillingController.TAG,StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x6E) + code + StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}) + message);
        BillingController.postResult(code, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}));
    }
}
