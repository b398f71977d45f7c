package velnoNor.optionInstance.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SecurePreferencesTest {

    @Test
    public void putReadRemoveWithDefaultsAndNoPlainTextOnDisk() {
        Context ctx = RuntimeEnvironment.getApplication();
        SecurePreferences prefs = new SecurePreferences(ctx, "secure");
        assertTrue(prefs.setInt("coins", 42));
        assertTrue(prefs.setLong("since", 1234567890123L));
        assertTrue(prefs.setBoolean("vip", true));
        assertTrue(prefs.setString("token", "secret-token"));

        assertEquals(42, prefs.getInt("coins", 0));
        assertEquals(1234567890123L, prefs.getLong("since", 0));
        assertTrue(prefs.getBoolean("vip", false));
        assertEquals("secret-token", prefs.getString("token", null));

        SharedPreferences raw = ctx.getSharedPreferences("secure", Context.MODE_PRIVATE);
        assertEquals(4, raw.getAll().size());
        for (String k : raw.getAll().keySet()) {
            assertFalse(k, k.contains("coins") || k.contains("since") || k.contains("vip") || k.contains("token"));
        }
        assertFalse(raw.getAll().containsValue("secret-token"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) { // nor in the log, when stored or read
            assertFalse(item.msg, item.msg.contains("secret-token"));
        }

        // a missing key gives the caller's default
        assertEquals("dflt", prefs.getString("absent", "dflt"));
        assertEquals(7, prefs.getInt("absent", 7));

        for (String k : new String[] {"coins", "since", "vip", "token"}) {
            assertTrue(prefs.remove(k));
        }
        assertEquals(0, raw.getAll().size());
        assertEquals(-1, prefs.getInt("coins", -1));
        assertEquals(-1L, prefs.getLong("since", -1L));
        assertFalse(prefs.getBoolean("vip", false));
        assertEquals("gone", prefs.getString("token", "gone"));
    }
}
