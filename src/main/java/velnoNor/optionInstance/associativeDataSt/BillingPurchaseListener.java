package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import androidx.annotation.NonNull;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.billing.BillingEvent;
import velnoNor.optionInstance.billing.BillingListener;
import velnoNor.optionInstance.billing.BillingManager;
import velnoNor.recordsetSi.instantiationFram.AnalyticsRecorder;
import velnoNor.recordsetSi.instantiationFram.UsageStatsTracker;

class BillingPurchaseListener extends BillingListener {

    public BillingPurchaseListener(creaPrSplitter executor) {
        this.executor = executor;
    }

    creaPrSplitter executor;
    @Override
    public void onPurchase(Purchase purchase) {
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75)
                + purchase.getOriginalJson());
        BillingCenter.notifyPurchaseToFav(purchase);
    }

    @Override
    public void onPurchaseHistory(@NonNull List<PurchaseHistoryRecord> purchaseHistoryRecords) {
        if(purchaseHistoryRecords == null){
            BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
            return;
        }
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + purchaseHistoryRecords.size());
    }

    @Override
    public void onPurchaseConsumed(Purchase purchase, @NonNull String token, boolean status) {
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}) + token);
        List<String> skuList = purchase.getProducts();
        for (String sku : skuList) {
            AnalyticsRecorder.recordEvent(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}), sku);
            AnalyticsRecorder.recordEvent(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}),
                    purchase.getOrderId());
            BillingCenter.postRecord(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
            Map<String, String> map = BillingManager.loadDefaultPurchaseMap();
            map.remove(sku);
            BillingManager.saveInappMap(map);
        }
    }

    @Override
    public void onStatusChanged(@NonNull BillingEvent type, BillingResult code, boolean success, String debugMessage) {
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75)
                + type.name() + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + code.getResponseCode() + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + code.getDebugMessage() + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + debugMessage);
        if(BillingCenter.activity == null){
            AppLogger.info(BillingCenter.TAG, StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75));
            return;
        }
        switch (type) {
            case NOTICE:
                BillingCenter.postNotice(code.getResponseCode(), code.getDebugMessage());
                break;
            case DEBUG:
                AppLogger.info(BillingCenter.TAG,
                        StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}) + debugMessage);
                break;
            case RESULT:
                BillingCenter.postResult(code.getResponseCode(), code.getDebugMessage());
                break;
            case FAILURE:
                BillingCenter.postFailure(code.getResponseCode(), code.getDebugMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSkuDetails(@NonNull String skuType, @NonNull List<SkuDetails> skuDetailsList, boolean status) {
        if (!status) return;
        if(skuDetailsList == null){
            BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
            return;
        }
        StringBuffer sBuitlder = new StringBuffer();
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + skuDetailsList.size());
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + skuDetailsList.toString());
        sBuitlder.append(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}) + skuType
                + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}));
        for (int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails details = skuDetailsList.get(i);
            sBuitlder.append(String.format(Locale.getDefault(),
                    StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75),
                    details.getSku(), details.getPrice()));
            if (i != skuDetailsList.size() - 1) sBuitlder.append("\n");
            BillingCenter.postSkuDetails(details);
        }
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{})
                + sBuitlder.toString());
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase, boolean status) {
        List<String> skuList = purchase.getProducts();
        for (String sku : skuList) {
            AnalyticsRecorder.recordEvent(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}), sku);
            AnalyticsRecorder.recordEvent(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}),
                    purchase.getOrderId());
            BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
            BillingCenter.postRecord(sku, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }

    @Override
    public void onConnectionChanged(boolean status) {
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
        BillingCenter.initialized = true;
        executor.execute(new FlushTask(this));
        BillingCenter.checkPurchases(executor);
    }

    @Override
    public void onPurchaseEvent(@NonNull BillingEvent type, boolean status) {
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{})
                + type.name());
    }

    @Override
    public boolean shouldConsume(@NonNull String token, @NonNull Purchase purchase, boolean status) {
        if (purchase == null){
            BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}));
            return true;
        }
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}) + token
                + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + purchase.getProducts().toString()
                + StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75));
        sBuffer.append(describePurchaseState(purchase.getPurchaseState())
                + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}));
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                + sBuffer.toString());
        // A purchase whose first product is still pending is not consumed.
        if (purchase.getProducts().size() > 0) {
            return !BillingCenter.pendingPurchases.contains(purchase.getProducts().get(0));
        }
        return true;
    }

    @Override
    public void onBillingReady() {
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}));
    }

    @Override
    public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean status) {
        StringBuffer sBuffer = new StringBuffer();
        if (purchase.getProducts().size() == 0) {
            BillingCenter.postResult(-1, StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75));
            return true;
        }
        String type = BillingCenter.billingHelper.getSkuType(purchase.getProducts().get(0));
        String json = purchase.getOriginalJson();
        String sign = purchase.getSignature();
        String sku = purchase.getProducts().get(0);
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED ||
                purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            sBuffer.append(StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}));
            UsageStatsTracker.getInstance().onNamedEvent(sku);
            AppLogger.warn(BillingCenter.TAG, StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                    + type + StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}) + sku
                    + StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{})
                    + purchase.getPurchaseToken()
                    + StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                    + purchase.getDeveloperPayload());
            AppLogger.warn(BillingCenter.TAG, StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{})
                    + purchase.getOriginalJson());
            AnalyticsRecorder.recordEvent(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}), sku);
            AnalyticsRecorder.recordEvent(StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75),
                    purchase.getOrderId());
            BillingCenter.billingHelper.querySkuDetailsWithListener(executor, type, sku,
                    new SkuDetailsListener(this, purchase, sku, json, sign));
            if (StringDecryptor.decryptSeedMiddle(new byte[]{}, (byte) 75, new byte[]{}).equals(type)) {
                try {
                    Map<String, String> map = BillingManager.loadDefaultPurchaseMap();
                    map.put(sku, json);
                    BillingManager.saveInappMap(map);
                    executor.execute(new PurchaseStateHandler(this, purchase, sku, sBuffer));
                } catch (Exception e) {
                    BillingCenter.postResult(-1, e.getMessage());
                    AppLogger.warn(BillingCenter.TAG, e.getMessage());
                }
            } else if (StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}).equals(type)
                    && (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState())){
                AppLogger.warn(BillingCenter.TAG,
                        StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
                AnalyticsRecorder.recordEvent(StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75),
                        sku);
                AnalyticsRecorder.recordEvent(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}),
                        purchase.getOrderId());
                try {
                    if(BillingCenter.billingHelper != null) {
                        BillingCenter.billingHelper.fetchInBackground(BillingCenter.purchaseToken,
                                new TokenCallback(this, sku, purchase, json));
                    }
                    else{
                        BillingCenter.postResult(-1,
                                StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75));
                    }
                } catch (Exception e) {
                    BillingCenter.postResult(-1, e.getMessage());
                    AppLogger.warn(BillingCenter.TAG, e.getMessage());
                }
            }
        } else {
            sBuffer.append(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
            BillingCenter.postResult(purchase.getPurchaseState(),
                    StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}));
        }
        sBuffer.append(String.format(Locale.getDefault(),
                StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{}),
                purchase.getProducts().get(0)));
        BillingCenter.logWithTimestamp(StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{})
                + sBuffer.toString());
        return true;
    }

    private String describePurchaseState(int state) {
        switch (state) {
            case 0:
                return StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{});
            case 1:
                return StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) 75);
            case 2:
                return StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{});
            default:
                return StringDecryptor.decryptSeedFirst((byte) 75, new byte[]{}, new byte[]{});
        }
    }
}
