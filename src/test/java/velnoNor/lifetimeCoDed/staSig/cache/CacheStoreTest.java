package velnoNor.lifetimeCoDed.staSig.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void entriesExpireAfterTheirTtlAndTheLeastRecentIsEvicted() throws Exception {
        CacheStore cache = CacheStore.getInstance("ttl", 2);
        CacheUtils.put("short", "a", 0, cache);
        CacheUtils.put("kept", "b", cache);
        Thread.sleep(5);
        assertNull(CacheUtils.get("short", cache));
        assertEquals("b", CacheUtils.get("kept", cache));
        assertEquals("fallback", CacheUtils.get("short", "fallback", cache));

        CacheUtils.put("x", 1, cache);
        CacheUtils.put("y", 2, cache);
        assertEquals(2, cache.size());
        assertNull(cache.get("kept"));
    }

    @Test
    public void cipher2FileRoundTripStopsAtItsHiddenAlgorithmNames() throws Exception {
        File in = tmp.newFile("plain.txt");
        File out = new File(tmp.getRoot(), "enc.bin");
        Files.write(in.toPath(), "secret".getBytes());
        // the key, cipher and digest names are hidden strings ("" here): KeyGenerator.getInstance("") fails
        // and is caught, so nothing is written after the output file is opened
        Cipher2.encryptFile(in.getPath(), out.getPath());
        assertTrue(out.exists());
        assertEquals(0, out.length());
        assertEquals("", Cipher2.hashString("secret"));

        // a path of two parts (the hidden separator is "" here, so "ab" splits into "a" and "b") is built part by part
        Cipher2.encryptPath("ab");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, String.valueOf(item.msg).contains("out of bounds"));
        }
    }
}
