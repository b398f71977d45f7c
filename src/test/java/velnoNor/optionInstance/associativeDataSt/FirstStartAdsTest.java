package velnoNor.optionInstance.associativeDataSt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.ads.loader.AdController;
import app.ads.loader.MaxAdManager;
import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.lifetimeCoDed.staSig.taskqueue.TaskQueue;
import velnoNor.optionInstance.invokeDeviceBe.AdModuleManager;
import velnoNor.optionInstance.invokeDeviceBe.modiSoftChec;
import velnoNor.optionInstance.invokeDeviceBe.prPortBus;
import velnoNor.optionInstance.invokeDeviceBe.AdRegistry;
import velnoNor.optionInstance.invokeDeviceBe.robArgument;

/** A new user's first start: the app's start-up and the engine's three ad set-up calls, in either order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FirstStartAdsTest.EngineMessages.class)
public class FirstStartAdsTest {
    static final List<String> engine = Collections.synchronizedList(new ArrayList<>());
    private AdController max;

    @Implements(creaBitmap.class)
    public static class EngineMessages {
        @Implementation protected static void callMessage(String message, String value) { engine.add(value); }
    }

    /** An SDK that reports in 5 s after it is asked, as a real one may. */
    @Implements(AppLovinSdk.class)
    public static class LateSdk {
        private boolean in;

        @Implementation protected void initializeSdk(AppLovinSdk.SdkInitializationListener listener) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                in = true;
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }, 5000);
        }

        @Implementation protected boolean isInitialized() { return in; }
    }

    @Before
    public void freshProcess() throws Exception {
        TaskQueue.getInstance().clear();
        max = AdRegistry.plugins.values().iterator().next(); // process-wide: unload it and drop its SDK
        max.cancelLoad();
        for (int page = 0; page < AdController.PAGE_COUNT; page++) max.getPageState(page).items.clear();
        Field sdk = MaxAdManager.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        sdk.set(max, null);
        Field instance = AppLovinSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AdRegistry.activity = null;
        AdRegistry.loaded = false;
        AdModuleManager.sessionActive = prPortBus.quScopEnabled = modiSoftChec.scopeProjActive = robArgument.needsReload = false;
        engine.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void engineSetUpCalls() throws InterruptedException {
        Thread engineThread = new Thread(() -> {
            prPortBus.quScopProj();
            modiSoftChec.quScopProj();
            robArgument.quScopProj();
        });
        engineThread.start();
        engineThread.join();
    }

    private void assertAdsLoadAndRewardedReachesTheEngine() throws InterruptedException {
        assertTrue(AdRegistry.loaded);
        assertTrue(max.isSdkReady());
        assertTrue("interstitial, rewarded and banner loaded", max.isInterstitialReady() && max.hasPendingAd() && max.isBannerReady());
        modiSoftChec.sliderIterative();
        idle();
        for (int t = 0; t < 100 && !engine.contains(max.getSlotKey()); t++) Thread.sleep(20);
        assertTrue(engine.contains(max.getSlotKey()));
    }

    @Test
    public void engineSetUpsBeforeTheStartUpLoadOnceTheSettingsAreIn() throws Exception {
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).create();
        engineSetUpCalls();
        host.start().postCreate(null).resume().visible();
        idle();
        assertFalse(AdModuleManager.sessionActive);
        assertAdsLoadAndRewardedReachesTheEngine();
        host.pause().stop().destroy();
    }

    @Test
    public void theStartUpStartsTheModulesBeforeTheEngineSetsThemUp() throws Exception {
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        idle();
        assertTrue(AdModuleManager.sessionActive);
        engineSetUpCalls();
        idle();
        assertAdsLoadAndRewardedReachesTheEngine();
        host.pause().stop().destroy();
    }

    @Test
    @Config(shadows = LateSdk.class, instrumentedPackages = "com.applovin.sdk")
    public void setUpsMadeBeforeTheSdkIsInLoadOnceItReportsIn() throws Exception {
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        idle();
        engineSetUpCalls();
        idle();
        assertFalse(max.isSdkReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertAdsLoadAndRewardedReachesTheEngine();
        assertTrue("app-open page 11 loaded", max.isLandscapeOpenReady());
        host.pause().stop().destroy();
    }
}
