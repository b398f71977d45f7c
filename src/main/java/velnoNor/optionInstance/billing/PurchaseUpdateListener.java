/*
 * Receives purchase updates from the billing client and decides, for each purchase and each
 * registered listener, whether to skip it, record it as pending, consume it or acknowledge it. A
 * token-to-label map, loaded and saved through BillingManager, is shared state: a token whose
 * stored label equals the checked label is skipped, and pending purchases are written into the
 * map. The public sku field should be set before updates arrive, because listeners are matched
 * against it. A non-OK result or a null list sends PURCHASE_UPDATE_FAILED to every listener.
 */
package velnoNor.optionInstance.billing;

import app.config.StringDecryptor;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;
import java.util.Map;

import velnoNor.optionInstance.util.AppLogger;

class PurchaseUpdateListener implements PurchasesUpdatedListener {
    /**
     * Set from outside; only listeners whose productId equals it act on a purchase.
     */
    public String sku;
    final BillingManager manager;

    PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        BillingManager.logDebug(StringDecryptor.decrypt((byte) 99, new byte[]{}, new byte[]{}) + billingResult.getResponseCode() + billingResult.getDebugMessage());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Purchases form the outer loop and listeners the inner one, so one purchase can be
            // consumed or acknowledged once for each listener whose productId equals sku.
            for (Purchase purchase : purchases) {
                for (BillingListener c : BillingManager.listeners) {
                    // The map is reloaded for every purchase and listener pair, so an entry saved
                    // further down for the first listener is already seen when the next listener
                    // checks the same token.
                    if (StringDecryptor.decrypt(new byte[]{}, (byte) 99, new byte[]{}).equals(BillingManager.loadPurchaseMap().get(purchase.getPurchaseToken()))) {
                        BillingManager.logDebug(StringDecryptor.decrypt(new byte[]{}, (byte) 99, new byte[]{}) + purchase.getSkus().toString());
                        continue;
                    }
                    boolean isMe = c.productId.equals(sku);
                    // shouldAcknowledge is asked before the filter below, so every listener is
                    // consulted even for purchases it will not handle.
                    boolean processNow = c.shouldAcknowledge(purchase, isMe);
                    // Purchases belonging to other listeners, not yet PURCHASED, or without skus
                    // are skipped; only PENDING ones among these are recorded.
                    if (!isMe || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.getSkus().size() <= 0) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            Map map = BillingManager.loadPurchaseMap();
                            map.put(purchase.getPurchaseToken(), StringDecryptor.decrypt(new byte[]{}, (byte) 99, new byte[]{}));
                            BillingManager.savePurchaseMap(map);
                            AppLogger.warn(StringDecryptor.decrypt(new byte[]{}, (byte) 99, new byte[]{}),
                                    StringDecryptor.decrypt((byte) 99, new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
                            BillingManager.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 99) + purchase.getSkus().toString());
                        }
                        continue;
                    }

                    // The manager's type lookup on the first product selects between the two
                    // branches below; a type matching neither does nothing.
                    String type = manager.getSkuType(purchase.getProducts().get(0));
                    BillingManager.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 99) + purchase.getProducts().toString()
                            + StringDecryptor.decrypt(new byte[]{}, (byte) 99, new byte[]{}) + type);

                    // With skipPurchases set, a matched purchase is logged but neither consumed
                    // nor acknowledged.
                    if (BillingManager.skipPurchases) {
                        continue;
                    }

                    if (StringDecryptor.decrypt((byte) 99, new byte[]{}, new byte[]{}).equals(type)) {
                        // In this branch the listener's answer decides consumption; without it,
                        // the purchase is acknowledged only if autoAcknowledge is on and it is not
                        // yet acknowledged.
                        if (processNow) {
                            BillingManager.logDebug(StringDecryptor.decrypt(new byte[]{}, (byte) 99, new byte[]{}));
                            manager.consume(sku, purchase);
                        } else if (BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                            BillingManager.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 99) + type);
                            manager.acknowledgePurchase(sku, purchase);
                        }
                    } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 99).equals(type)) {
                        // The second type is never consumed, only acknowledged under the same
                        // autoAcknowledge condition.
                        if (BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                            BillingManager.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) 99) + type);
                            manager.acknowledgePurchase(sku, purchase);
                        }
                    }
                }
            }
        } else {
            // debugEnabled gates only this detailed log; the log at the top of the method runs
            // regardless.
            if (BillingManager.debugEnabled) {
                BillingManager.logDebug(StringDecryptor.decrypt((byte) 99, new byte[]{}, new byte[]{}) + billingResult.getResponseCode() +
                        StringDecryptor.decrypt(new byte[]{}, (byte) 99, new byte[]{}) + billingResult.getDebugMessage());
            }
            BillingManager.listeners.forEach((c) -> {
                // The purchase list is not passed on, and the product argument is null.
                c.onBillingError(BillingEvent.PURCHASE_UPDATE_FAILED, billingResult, c.productId.equals(sku), null);
            });
        }
    }
}
