/*
 * Receives the result of a token request for one purchase and stores it in
 * BillingController.pendingSku. It then uses that value in BillingManager.downloadFile, with the
 * splitter, product id and purchase token. A successful download is parsed and merged into the
 * original purchase JSON. The purchase's products are added to productIds, which PurchaseProcessor
 * checks. The purchase is posted only if the merged data passes the period check, after which
 * restore is marked done. Each failure is posted via postVerifyResult.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import velnoNor.optionInstance.billing.BillingManager;
import velnoNor.optionInstance.billing.TokenCallback;
import velnoNor.optionInstance.core.http.StringCallback;
import velnoNor.optionInstance.util.AppLogger;

class PurchaseVerifyCallback implements TokenCallback {

    final creaPrSplitter splitter;
    final String productId;
    final Purchase purchase;
    final String originalJson;

    PurchaseVerifyCallback(creaPrSplitter splitter, String productId, Purchase purchase, String originalJson) {
        this.splitter = splitter;
        this.productId = productId;
        this.purchase = purchase;
        this.originalJson = originalJson;
    }

    @Override
    public void onFail(String msg){
        AppLogger.info(BillingController.TAG,StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + msg);
        // A failed token request posts -1 with the message, and no download starts.
        BillingController.postVerifyResult(-1, msg);
    }

    @Override
    public void onSuccess(String response){
        // Saved to shared static state first; the download call reads it back from there.
        BillingController.pendingSku = response;
        AppLogger.warn(BillingController.TAG,StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + BillingController.pendingSku);
        try{
            BillingManager.downloadFile(splitter, productId, purchase.getPurchaseToken(), BillingController.pendingSku, new StringCallback() {
                @Override
                public void onSuccess(String msg) {
                    try {
                        AppLogger.warn(BillingController.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 35, new byte[]{}) + msg);
                        JSONObject newJson = new JSONObject(msg);
                        // The original JSON is passed first and the downloaded object second.
                        JSONObject mergedJson = BillingManager.mergeJsonObjects(new JSONObject(originalJson), newJson);
                        // Every product of the purchase is added, not just productId.
                        BillingController.productIds.addAll(purchase.getProducts());
                        // Out-of-period data is not posted, yet restoreDone is still set and the
                        // state rechecked.
                        if (BillingController.isWithinPeriod(mergedJson)) {
                            BillingController.postPurchase(purchase, mergedJson.toString());
                        }
                        BillingController.restoreDone = true;
                        BillingController.checkRestoreState();
                    } catch (JSONException e) {
                        // A parse failure posts -1 and leaves restoreDone unchanged.
                        BillingController.postVerifyResult(-1, e.getMessage());
                        AppLogger.warn(BillingController.TAG, e.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    AppLogger.warn(BillingController.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 35) + code + StringDecryptor.decryptKeyFirst((byte) 35, new byte[]{}, new byte[]{}) + msg);
                    // The failure code from the download is passed through instead of -1.
                    BillingController.postVerifyResult(code, StringDecryptor.decryptKeyFirst((byte) 35, new byte[]{}, new byte[]{}) + msg);
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while starting the download, before any callback runs.
            BillingController.postVerifyResult(-1, e.getMessage());
            AppLogger.warn(BillingController.TAG, e.getMessage());
        }
    }
}
