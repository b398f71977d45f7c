package velnoNor.optionInstance.invokeDeviceBe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.ads.loader.AdController;
import app.ads.loader.CloseListener;
import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;
import velnoNor.lifetimeCoDed.staSig.config.RemoteSettings;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class AdModulesTest {
    private Activity activity;
    private AdController max;

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (String.valueOf(item.msg).contains(text)) return true;
        return false;
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().pushActivity(activity);
        // The modules are process-wide: a test starts from a fresh activity, with what earlier tests left on screen gone
        for (AdController plugin : AdRegistry.plugins.values()) plugin.cancelLoad();
        AdController.enabled = false;
        AdController.setRootLayout(null);
        efficiencyProgrammer.controller = new velnoNor.optionInstance.invokeDeviceBe.callbacks.InterstitialManager();
        AdRegistry.activity = null;
        prPortBus.quScopEnabled = false;
        modiSoftChec.scopeProjActive = false;
        robArgument.needsReload = false;
        AdModuleManager.ensureStarted();
        idle(100);
        max = AdRegistry.plugins.values().iterator().next();
    }

    @Test
    public void setUpStartsModulesAndLoadsThroughTheSdk() {
        assertTrue(AdRegistry.loaded);
        assertEquals(1, AdRegistry.getOrderedPlugins().size());
        assertTrue(prPortBus.quScopEnabled && modiSoftChec.scopeProjActive && robArgument.needsReload);
        assertTrue(max.isSdkReady());
        assertTrue(max.isInterstitialReady() && max.hasPendingAd() && max.isBannerReady());
    }

    @Test
    public void interstitialStopsAtTheTrialCheck() {
        assertFalse(prPortBus.deSubtDo());
        final List<String> fallback = new ArrayList<>();
        AdController.refreshFallback = new AdController.Fallback() {
            @Override public void resetState2() { }
            @Override public void onStart2() { fallback.add("refresh"); }
        };
        prPortBus.enclosingBatc();
        prPortBus.stopAll();
        idle(100);
        assertTrue(max.isInterstitialReady());
        assertEquals(1, fallback.size());
        AdController.refreshFallback = null;
    }

    @Test
    public void rewardedShowsRewardsAndCloses() {
        final List<String> closed = new ArrayList<>();
        AdController.addListener(new CloseListener() {
            @Override public void onDismissed() { closed.add("dismissed"); }
            @Override public void onClosed() { closed.add("closed"); }
        });
        assertTrue(modiSoftChec.cursorDirectory());
        modiSoftChec.sliderIterative();
        idle(100);
        assertTrue(logged("rewarded page " + AdController.P_REWARD1));
        assertTrue(closed.contains("closed"));
        assertTrue(max.hasPendingAd());
    }

    @Test
    public void bannerLaysOutHidesAndRetriesAfterTheInterval() {
        RelativeLayout container = AdController.getAdContainer();
        assertNotNull(container);
        View banner = container.getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());
        robArgument.statusLoDispatch(5, 6, true);
        idle(10);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(5, params.leftMargin);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        RemoteSettings.setCachedValue("flag02", "true");
        RemoteSettings.setCachedValue("ratio09", "1");
        RateLimiter.markTimestamp();
        robArgument.enclosingBatc();
        idle(10);
        assertTrue(robArgument.isTaskQueued);
        RateLimiter.lastTimestamp -= 1100; // the rate limiter reads the wall clock
        idle(1100);
        assertFalse(robArgument.isTaskQueued);
        RateLimiter.markTimestamp();
        robArgument.enclosingBatc();
        idle(10);
        assertTrue(robArgument.isTaskQueued);
        robArgument.temFu();
        idle(10);
        RemoteSettings.setCachedValue("flag02", "false");
    }

    @Test
    public void slotAdsShowPositionAndDestroy() {
        creaPrSplitter engine = Robolectric.buildActivity(creaPrSplitter.class).setup().get();
        efficiencyProgrammer.quScopProj();
        idle(100);
        assertTrue(efficiencyProgrammer.associatedImmediateFunction(1, 1));
        efficiencyProgrammer.enclosingBatc(1, 3);
        efficiencyProgrammer.statusLoDispatch(7, 9, true, 1, 1, 100, 50);
        View view = AdController.getRootLayout().getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        assertEquals(9, params.topMargin);
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        efficiencyProgrammer.temFu(1, 1);
        assertEquals(null, view.getParent());
        engine.finish();
    }

    @Test
    public void appOpenLoadsPollsAndStopsAtTheTrialCheck() {
        AppOpenAdManager.init(activity);
        idle(2100);
        assertTrue(max.isLandscapeOpenCreated() && max.isPortraitOpenCreated());
        assertTrue(AppOpenAdManager.isAdReady());
        assertFalse(AppOpenAdManager.canShowAd());
    }

    @Test
    public void sessionGateIsReadyAndKeepsItsCooldown() {
        SessionBridge.initAndRegister();
        idle(100);
        assertTrue(SessionBridge.isReady());
        AdController.setSessionCooldownStart(System.currentTimeMillis());
        assertFalse(callbacksSessionCooldown());
        AdController.setSessionCooldownStart(0L);
        assertTrue(callbacksSessionCooldown());
        SessionBridge.scheduleDispatch();
        idle(1100);
        assertTrue(logged("isTrialValid: false"));
    }

    private static boolean callbacksSessionCooldown() {
        return velnoNor.optionInstance.invokeDeviceBe.callbacks.SessionGate.tryAcquireCooldown();
    }

    @Test
    public void lifecycleReachesEveryModule() {
        RateLimiter.isActive = true;
        AdModuleManager.pauseAll();
        idle(10);
        assertFalse(RateLimiter.isActive);
        AdModuleManager.resumeAll();
        idle(1100);
        assertTrue(prPortBus.illinoisEnabled && modiSoftChec.illinoisPending && robArgument.isPendingRefresh);
    }
}
