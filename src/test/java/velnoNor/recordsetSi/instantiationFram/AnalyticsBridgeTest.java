package velnoNor.recordsetSi.instantiationFram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;
import velnoNor.lifetimeCoDed.staSig.analytics.ListenerDispatcher;
import velnoNor.lifetimeCoDed.staSig.analytics.RecordingListener;
import velnoNor.lifetimeCoDed.staSig.events.EventHub;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    @Test
    public void eventsReachTheListenersAndTheHubAndTimedEventsReportADuration() {
        RecordingListener listener = new RecordingListener();
        ListenerDispatcher.registerListener("test", listener);
        List<String> hub = new ArrayList<>();
        EventHub.addBannerListener("test", hub::add);
        Robolectric.buildActivity(creaPrSplitter.class).setup(); // the bridge runs its events on the engine activity

        escaHandlerRegister.formalPrSch("level_up", "3");
        escaHandlerRegister.hookOperatorSymbol("stage");
        shadowOf(Looper.getMainLooper()).idle();
        long start = escaHandlerRegister.lastSeenTimes.get("stage");
        while (System.currentTimeMillis() - start < 30) shadowOf(Looper.getMainLooper()).idle(); // until 30 ms passed
        escaHandlerRegister.searchEx("stage");
        shadowOf(Looper.getMainLooper()).idle();
        long most = System.currentTimeMillis() - start;
        escaHandlerRegister.searchEx("never_started");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("level_up"), hub);
        assertEquals(List.of("level_up=3", "never_started:-1"), List.of(listener.calls.get(0), listener.calls.get(2)));
        long stage = Long.parseLong(listener.calls.get(1).substring("stage:".length()));
        assertTrue(listener.calls.get(1), stage >= 30 && stage <= most);
    }
}
