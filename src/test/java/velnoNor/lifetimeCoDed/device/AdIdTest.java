package velnoNor.lifetimeCoDed.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdIdTest {

    @Test
    public void noAdvertisingIdWithoutPlayServices() {
        assertEquals("", CachedStringLoader.loadValue(RuntimeEnvironment.getApplication()));
        assertEquals("", CachedStringLoader.readValue(RuntimeEnvironment.getApplication()));
    }
}
