package velnoNor.lifetimeCoDed.staSig.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import velnoNor.lifetimeCoDed.startup.constraintMe.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MemoryLoggerTest {

    @Test
    public void withItsSettingOnItWritesTheSamplesToItsFileUntilStopped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the storage state it expects is a hidden string ("" here)
        ShadowEnvironment.setExternalStorageState("");
        MemoryLogger.pendingLogs = new ArrayList<>(List.of("sample\n"));

        MemoryLogger.onCreate(activity, null); // the setting (hidden name) holds the hidden "on" value
        assertTrue(MemoryLogger.enabled);
        File dir = activity.getExternalFilesDir(null);
        for (int i = 0; i < 200 && (dir.listFiles().length == 0 || dir.listFiles()[0].length() == 0); i++) {
            Thread.sleep(50);
        }
        MemoryLogger.stop();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof LogFlushThread || t instanceof MemoryPollThread) {
                t.join(5000);
            }
        }

        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertEquals("sample\n", new String(Files.readAllBytes(files[0].toPath())));
        assertTrue(MemoryLogger.pendingLogs.isEmpty());
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            assertFalse(t + " still runs", t instanceof LogFlushThread || t instanceof MemoryPollThread);
        }
    }
}
