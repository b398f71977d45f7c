package velnoNor.recordsetSi.instantiationFram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;
import velnoNor.lifetimeCoDed.staSig.analytics.GameAnalyticsTracker;
import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.lifetimeCoDed.staSig.events.EventHub;
import velnoNor.lifetimeCoDed.startup.constraintMe.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AnalyticsBridgeTest {

    private static List<String> gameAnalytics() {
        return ShadowLog.getLogsForTag("GameAnalytics").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void eventsReachTheListenersAndTheHubAndTimedEventsReportADuration() throws Exception {
        // GameAnalytics' id and key are settings (meta-data) under hidden names ("" here).
        Bundle meta = new Bundle();
        meta.putString("", "game-key");
        RuntimeEnvironment.getApplication().getApplicationInfo().metaData = meta;
        // its registration key is hidden too, and an empty key is refused: register it as the key would
        ListenerDispatcher.registerListener("gameanalytics", GameAnalyticsTracker.getInstance());
        List<String> hub = new ArrayList<>();
        EventHub.addBannerListener("test", hub::add);

        creaPrSplitter activity = Robolectric.buildActivity(creaPrSplitter.class).setup().get();
        escaHandlerRegister.onActivityAttached(activity);
        ListenerDispatcher.onPause(activity); // what the first attach in a process does, should another test have attached first
        assertTrue(gameAnalytics().contains("initialize game-key"));

        escaHandlerRegister.formalPrSch("level_up", "3");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("level_up"), hub);
        assertTrue(gameAnalytics().stream().anyMatch(m -> m.startsWith("addDesignEvent ________")));

        escaHandlerRegister.hookOperatorSymbol("stage");
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(30);
        escaHandlerRegister.searchEx("stage");
        escaHandlerRegister.searchEx("never_started");
        shadowOf(Looper.getMainLooper()).idle();
        String stage = gameAnalytics().stream().filter(m -> m.startsWith("addDesignEvent stage")).findFirst().get();
        assertTrue(stage, Long.parseLong(stage.substring("addDesignEvent stage".length())) >= 30);
        assertTrue(gameAnalytics().contains("addDesignEvent never_started-1"));
    }
}
