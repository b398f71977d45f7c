package velnoNor.lifetimeCoDed.staSig.events;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventHubTest {

    @Test
    public void everyListenerOfAChannelGetsEachDispatchEvenWhenOneFails() {
        List<Object> got = new ArrayList<>();
        EventHub.addNamedListener("bad", s -> { throw new IllegalStateException("listener fails"); });
        EventHub.addNamedListener("good", got::add);
        EventHub.addTimeoutListener("t", got::add);
        EventHub.addCodeListener("c", i -> got.add("code" + i));
        EventHub.addRecordListener("r", r -> got.add(r.adPlatform + "/" + r.adUnitId + "/" + r.currency + "/" + r.revenue + "/" + r.placement));
        EventHub.addPacketListener("p", p -> got.add(p.networkName + ":" + p.payload));
        EventHub.addActionHandler("a", () -> got.add("action"));

        EventHub.dispatchNamed("n1");
        EventHub.dispatchNamed("n2");
        EventHub.dispatchTimeout(7);
        EventHub.dispatchCode(3);
        EventHub.dispatchRecord("plat", "unit", "USD", 1.5, "net");
        MediationAdInfo info = new MediationAdInfo();
        info.networkName = "max";
        info.payload = "ad";
        EventHub.dispatchPacket(info);
        EventHub.runPendingActions();

        assertEquals(List.of("n1", "n2", 7, "code3", "plat/unit/USD/1.5/net", "max:ad", "action"), got);
    }
}
