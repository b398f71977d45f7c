package velnoNor.lifetimeCoDed.staSig.formalPrSch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void deliversPostedMessagesToItsListenersOnTheMainThread() throws Exception {
        List<String> got = new ArrayList<>();
        MessageListener listener = (code, obj) -> got.add(code + ":" + obj + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        EventBus bus = EventBus.getInstance();
        assertTrue(bus.addListener(listener));
        assertFalse(bus.addListener(listener));

        Thread poster = new Thread(() -> bus.postMessage(MessageCodes.MSG_UPDATE, "p"));
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2:p:true"), got);

        assertTrue(bus.removeListener(listener));
        bus.postMessage(MessageCodes.MSG_CLOSE, "q");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }
}
