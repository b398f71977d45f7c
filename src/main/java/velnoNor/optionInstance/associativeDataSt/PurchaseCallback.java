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
            AppLogger.warn(PurchaseManager.TAG,StringDecryptor.decryptWithSeed((byte)0x6E,new byte[]{},new byte[]{}) + data);
            JSONObject jsonObject = new JSONObject(data);
            JSONObject json = BillingManager.mergeJson(new JSONObject(request.payload), jsonObject);
            PurchaseManager.postPurchase(request.purchase, json.toString());
        } catch (JSONException e) {
            AppLogger.warn(PurchaseManager.TAG,StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}) + e.getMessage());
            PurchaseManager.postResult(-1, e.getMessage());
        }

    }

    @Override
    public void onFailure(int code,String message) {
        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}), request.productId);
        escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}), request.purchase.getOrderId());
        AppLogger.warn(PurchaseManager.TAG,StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x6E) + code + StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}) + message);
        PurchaseManager.postResult(code, StringDecryptor.decryptWithMiddleSeed(new byte[]{},(byte)0x6E,new byte[]{}));
    }
}
