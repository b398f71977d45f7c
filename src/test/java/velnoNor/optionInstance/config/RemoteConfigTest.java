package velnoNor.optionInstance.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velnoNor.optionInstance.core.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void valuesSetUnderTheCallersNamesReadBackAfterANewInit() {
        RemoteConfig.init(RuntimeEnvironment.getApplication());
        RemoteConfig.setInt("launches", 3);
        RemoteConfig.setLong("first", 99L);
        RemoteConfig.setString("referrer", "store");
        RemoteConfig.setBoolean("reported", true);
        RemoteConfig.putBoolean("tracked", true);
        RemoteConfig.getSecurePrefs("billing").setString("sku", "gold");

        RemoteConfig.init(RuntimeEnvironment.getApplication());
        assertEquals(3, RemoteConfig.getInt("launches", 0));
        assertEquals(99L, RemoteConfig.getLong("first", 0L));
        assertEquals("store", RemoteConfig.getString("referrer", ""));
        assertTrue(RemoteConfig.getBoolean("reported", false));
        assertTrue(RemoteConfig.getBoolean("tracked", false));
        assertEquals(5, RemoteConfig.getInt("unset", 5));
        assertEquals("gold", RemoteConfig.getSecurePrefs("billing").getString("sku", ""));
        assertSame(RemoteConfig.getSecurePrefs("billing"), Prefs.getPrefs("billing"));
    }
}
