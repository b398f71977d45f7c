package velnoNor.optionInstance.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileLoggerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesEncryptedLinesRollsBySizeAndPrunesOldFiles() throws Exception {
        File dir = new File(tmp.getRoot(), "log");
        dir.mkdirs();
        File old = new File(dir, "2000-01-01");
        Files.write(old.toPath(), "old".getBytes());
        old.setLastModified(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);

        // default namer (one file a day), default pruner (7 days); rolled once a file passes 200 bytes
        FileLogger logger = new FileLoggerBuilder(dir.getPath()).setKey("k").setRollPolicy(f -> f.length() > 200).build();
        for (int i = 0; i < 6; i++) {
            logger.log(Log.INFO, "tag", "line " + i);
        }

        File[] current = new File[1];
        File[] backup = new File[1];
        for (int t = 0; t < 200 && (current[0] == null || lines(current[0]).size() + lines(backup[0]).size() < 6); t++) {
            Thread.sleep(50);
            for (File f : dir.listFiles()) {
                if (f.getName().endsWith(".bak")) backup[0] = f; else current[0] = f;
            }
        }
        assertFalse("the 30-day-old file is pruned", old.exists());
        assertTrue("the full file was rolled to .bak", backup[0] != null && backup[0].exists());
        List<String> written = lines(backup[0]);
        written.addAll(lines(current[0]));
        assertEquals(6, written.size());

        // lines are AES under md5(hidden + key + hidden); the hidden parts are "" here
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CryptoUtils.md5("k").getBytes(StandardCharsets.UTF_8), "AES"));
        String first = new String(aes.doFinal(Base64.decode(written.get(0), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        assertTrue(first, first.endsWith(" I/tag: line 0"));
        assertFalse(String.join("\n", written).contains("line 0"));
    }

    @Test
    public void aFailingLogFileIsReportedOnceAndNotLoggedIntoItself() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File taken = new File(AppLogger.getBasePath(context));
        Files.write(taken.toPath(), "a file where the log folder goes".getBytes());
        Field fileLog = AppLogger.class.getDeclaredField("fileLog");
        fileLog.setAccessible(true);
        fileLog.set(null, null);
        ShadowLog.clear();
        try {
            AppLogger.startFileLog(context);
            AppLogger.info("tag", "one line");
            for (int t = 0; t < 100 && errors().isEmpty(); t++) {
                Thread.sleep(20);
            }
            Thread.sleep(300);
            assertEquals(1, errors().size());
            assertTrue(errors().get(0).msg.startsWith("open "));
            assertTrue(ShadowLog.getLogsForTag("LogFile").isEmpty());
        } finally {
            fileLog.set(null, null);
        }
    }

    private static List<ShadowLog.LogItem> errors() {
        return ShadowLog.getLogsForTag("logsupport");
    }

    private static List<String> lines(File f) throws Exception {
        return f == null || !f.exists() ? new java.util.ArrayList<>() : Files.readAllLines(f.toPath());
    }
}
