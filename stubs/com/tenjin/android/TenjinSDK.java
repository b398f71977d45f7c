// Stand-in for the Tenjin attribution SDK (outside code, not available here).
// Plain: accepts the calls, logs each through android.util.Log (tag "TenjinSDK"), keeps what later calls read
// back, and answers an attribution request with an empty map on the main looper.
package com.tenjin.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class TenjinSDK {
    private static final String TAG = "TenjinSDK";
    private static TenjinSDK instance;

    public enum AppStoreType { googleplay }

    private final String installationId = UUID.randomUUID().toString();
    private String customerUserId;

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
            Log.d(TAG, "getInstance " + apiKey);
        }
        return instance;
    }

    public void connect() { Log.d(TAG, "connect"); }

    public void eventWithName(String name) { Log.d(TAG, "eventWithName " + name); }

    public void transaction(String productName, String currencyCode, int quantity, double unitPrice,
                            String purchaseData, String dataSignature) {
        Log.d(TAG, "transaction " + productName + " " + currencyCode + " " + quantity + " " + unitPrice);
    }

    public void eventAdImpressionAppLovin(Object json) { Log.d(TAG, "eventAdImpressionAppLovin " + json); }

    public void eventAdImpressionTopOn(Object json) { Log.d(TAG, "eventAdImpressionTopOn " + json); }

    public void getAttributionInfo(final AttributionInfoCallback callback) {
        Log.d(TAG, "getAttributionInfo");
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new HashMap<>()));
    }

    public void appendAppSubversion(int subversion) { Log.d(TAG, "appendAppSubversion " + subversion); }

    public void setAppStore(AppStoreType type) { Log.d(TAG, "setAppStore " + type); }

    public void setCustomerUserId(String userId) { this.customerUserId = userId; }

    public String getCustomerUserId() { return customerUserId; }

    public String getAnalyticsInstallationId() { return installationId; }
}
