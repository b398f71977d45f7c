package velnoNor.optionInstance.associativeDataSt;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PaidStore;
import com.android.billingclient.api.Purchase;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import velnoNor.optionInstance.billing.BillingManager;
import velnoNor.optionInstance.config.RemoteConfig;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;

/**
 * Billing as the engine starts it, against the store stand-in (unpaid unless a test pays) and the
 * engine's callbacks recorded by {@link EngineRecorder}. The hidden names are all "" here, so every list, map and
 * cached token is stored under one key, and in-app and subscription types are equal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EngineRecorder.class)
public class BillingControllerTest {
    private creaPrSplitter activity;

    @Before
    public void setUp() {
        EngineRecorder.calls.clear();
        activity = Robolectric.buildActivity(creaPrSplitter.class).setup().get();
        ActivityStack.getInstance().pushActivity(activity);
        RemoteConfig.init(activity);
    }

    @After
    public void tearDown() {
        BillingController.disposeBilling();
        BillingController.billingHelper = null;
        BillingController.queryInFlight = false;
        BillingController.pendingSkus.clear();
        BillingController.pendingPurchases.clear();
        BillingController.restoredPurchases.clear();
    }

    private void startBilling() {
        BillingController.checkPlayServices(activity);
        await(() -> BillingController.initialized);
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void setupConnectsAndSendsTheProductDetailsToTheEngine() {
        BillingController.checkPlayServices(activity);
        BillingController.pendingSkus.add("gem"); // as if loaded: the store answers only later
        await(() -> EngineRecorder.has("details:gem") && EngineRecorder.has("dispatchStatus:0"));
        assertTrue(BillingController.initialized);
        assertTrue(BillingManager.isBillingReady());
    }

    @Test
    public void productsAreRegisteredAndKept_butNotBeforeSetup() {
        BillingController.activity = activity;
        BillingController.addSku("gem");
        await(() -> EngineRecorder.has("dispatchError:-1"));
        assertFalse(BillingController.pendingSkus.contains("gem"));

        startBilling();
        BillingController.addSku("gem");
        BillingController.addListSku("vip");
        assertTrue(BillingController.pendingSkus.contains("gem") && BillingController.pendingPurchases.contains("gem"));
        assertTrue(BillingController.restoredPurchases.contains("vip"));
        assertEquals(1, EngineRecorder.count("dispatchError:-1"));
    }

    @Test
    public void cancelledInAppPurchaseReachesTheEngine_andASecondBuyInFlightIsRefused() {
        startBilling();
        BillingController.addSku("gem");
        BillingController.purchase("gem");
        BillingController.purchase("gem");
        await(() -> EngineRecorder.has("result:-2") && EngineRecorder.has("result:1"));
        assertFalse(EngineRecorder.calls.stream().anyMatch(c -> c.startsWith("purchased") || c.startsWith("record")));
    }

    @Test
    public void unknownProductIsAnswered_andTheNextBuyGoesToTheStore() {
        startBilling();
        BillingController.addSku("gem");
        BillingController.purchase("nope");
        await(() -> EngineRecorder.has("result:-1"));
        BillingController.purchase("gem");
        await(() -> EngineRecorder.has("result:1")); // the store's flow ends USER_CANCELED
    }

    @Test
    public void subscriptionWithoutCredentialsFailsOnce() throws Exception {
        startBilling();
        BillingController.addListSku("vip");
        BillingController.purchase("vip");
        await(() -> EngineRecorder.has("result:-2"));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, EngineRecorder.count("result:-2"));
    }

    @Test
    public void paidInAppPurchaseIsConsumedAndReachesTheEngine() throws Exception {
        startBilling();
        BillingController.pendingSkus.add("gem");
        BillingClient client = BillingManager.getBillingClient();
        Purchase purchase = PaidStore.purchase("gem", "GPA.1", "tok1");
        PaidStore.pay(client, BillingManager.TYPE_INAPP, purchase);
        await(() -> EngineRecorder.has("purchased:gem:GPA.1") && EngineRecorder.has("record:gem:GPA.1"));
        assertFalse(PaidStore.owns(client, BillingManager.TYPE_INAPP, purchase));
    }

    @Test
    public void restoreReportsCompletion_orAnAlertBeforeSetup() {
        BillingController.activity = activity;
        BillingController.restore();
        await(() -> EngineRecorder.has("alert:-1"));
        assertFalse(BillingController.queryInFlight);

        startBilling();
        BillingController.addSku("gem");
        BillingController.addListSku("vip");
        BillingController.restore();
        await(() -> EngineRecorder.has("restored"));
        assertFalse(BillingController.queryInFlight);
    }

    @Test
    public void refreshRechecksSubscriptions_andGrantsNoneUnverified() throws Exception {
        startBilling();
        await(() -> EngineRecorder.has("refresh:1")); // the check made on connecting
        EngineRecorder.calls.clear();
        BillingController.refresh();
        await(() -> EngineRecorder.has("refresh:1"));

        BillingController.addListSku("vip");
        PaidStore.own(BillingManager.getBillingClient(), BillingManager.TYPE_SUBS, PaidStore.purchase("vip", "GPA.2", "tok2"));
        BillingController.refresh();
        await(() -> EngineRecorder.has("refresh:-1"));
        assertFalse(EngineRecorder.calls.stream().anyMatch(c -> c.startsWith("record")));

        long now = ShadowSystem.currentTimeMillis(); // the app's clock under Robolectric
        assertTrue(BillingController.isWithinPeriod(new JSONObject().put("expiryTimeMillis", now + 60_000L)));
        assertFalse(BillingController.isWithinPeriod(new JSONObject().put("expiryTimeMillis", now - 60_000L)));
        assertFalse(BillingController.isWithinPeriod(new JSONObject()));
    }
}
