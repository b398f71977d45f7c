package velnoNor.optionInstance.associativeDataSt;

import androidx.annotation.NonNull;

import app.config.StringDecryptor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import velnoNor.optionInstance.billing.BillingManager;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.util.StringUtils;

class PurchaseProcessor implements Runnable {

    final Purchase purchase;
    final JSONObject orderJson;

    PurchaseProcessor(Purchase purchase, JSONObject orderJson) {
        this.purchase = purchase;
        this.orderJson = orderJson;
    }

    @Override
    public void run() {
        try {
            if (raEnti.pendingSkus != null &&
                    raEnti.pendingSkus.contains(purchase.getProducts().get(0)) &&
                    raEnti.pendingPurchases != null &&
                    !raEnti.pendingPurchases.contains(purchase.getProducts().get(0))) {
                
                Map<String, String> inappMap = BillingManager.loadDefaultPurchaseMap();
                for (String key : inappMap.keySet()) {
                    AppLogger.warn(raEnti.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + key + StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}) + inappMap.get(key));
                }

                if (inappMap.containsKey(purchase.getProducts().get(0))) {
                    AppLogger.warn(raEnti.TAG, StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                        // Consume the purchase if it is still owned; otherwise record it and drop it from the stored map
                        if (!raEnti.billingHelper.queryInappPurchasesListener(raEnti.activity, new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                raEnti.activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (list == null) {
                                            AppLogger.warn(raEnti.TAG, StringDecryptor.decryptKeyFirst((byte) -64, new byte[]{}, new byte[]{}));
                                            raEnti.postResult(-1, StringDecryptor.decryptKeyFirst((byte) -64, new byte[]{}, new byte[]{}));
                                            return;
                                        }
                                        boolean notify = false;
                                        for (Purchase purchases : list) {
                                            if (purchases.getProducts().get(0).equals(purchase.getProducts().get(0))) {
                                                notify = true;
                                                break;
                                            }
                                        }
                                        AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyFirst((byte) -64, new byte[]{}, new byte[]{}) + notify);
                                        if (notify) {
                                            AppLogger.warn(raEnti.TAG, StringDecryptor.decryptKeyFirst((byte) -64, new byte[]{}, new byte[]{}));
                                            if (null != raEnti.billingHelper) {
                                                raEnti.billingHelper.consumeActivity(raEnti.activity, purchase);
                                            }
                                        } else {
                                            AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyFirst((byte) -64, new byte[]{}, new byte[]{}));
                                            raEnti.postRecord(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                            inappMap.remove(purchase.getProducts().get(0));
                                            BillingManager.saveInappMap(inappMap);
                                        }
                                    }
                                });
                            }
                        })) {
                            AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37));
                            raEnti.postResult(-1, StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}));
                if(null != raEnti.billingHelper){
                    try{
                        AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}) + purchase.getProducts().get(0));
                        if(raEnti.productIds.contains(purchase.getProducts().get(0))){
                            AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}) + purchase.getProducts().get(0));
                            boolean withinPeriod = raEnti.isWithinPeriod(orderJson);
                            String token = orderJson.optString(StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}));
                            AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + token);
                            if(!StringUtils.isBlank(token)){
                                AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}) + withinPeriod);
                                if(!withinPeriod && StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37).equals(token)){
                                    BillingManager.saveStoredToken("");
                                }
                                if(withinPeriod){
                                    AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyFirst((byte) 37, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                                    raEnti.postRecord(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                    raEnti.onPurchaseRecorded();
                                }
                            }else {
                                AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}) + purchase.getProducts().get(0));
                                AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}) + purchase.getOrderId());
                                AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + purchase.getDeveloperPayload());
                                raEnti.postRecord(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                raEnti.onPurchaseRecorded();
                                AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 37) + purchase.getProducts().get(0));
                            }
                            raEnti.productIds.remove(purchase.getProducts().get(0));
                                                        AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}));
                        }else{
                            AppLogger.debug(raEnti.TAG, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) 37, new byte[]{}) + purchase.getProducts().get(0));
                            raEnti.billingHelper.acknowledgeForActivity(raEnti.activity, purchase);
                        }
                    } catch (Exception e) {
                        AppLogger.warn(raEnti.TAG, e.getMessage());
                        raEnti.postResult(-1, e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            raEnti.postResult(-1, e.getMessage());
            AppLogger.warn(raEnti.TAG, e.getMessage());
        }
    }
}
