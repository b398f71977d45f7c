package elsaRa.prinIterativeSu.proEntity;

import static elsaRa.prinIterativeSu.proEntity.EngineCalls.calls;
import static elsaRa.prinIterativeSu.proEntity.EngineCalls.drain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import velnoNor.lifetimeCoDed.staSig.taskqueue.TaskQueue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EngineCalls.Downloads.class)
public class EngineServicesTest {
    private static final String DATA = "0123456789";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<creaPrSplitter> controller;
    private creaPrSplitter activity;
    private HttpServer server;
    private String base;
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(exchange.getRequestURI().getPath() + " " + range);
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (exchange.getRequestURI().getPath().equals("/missing")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = DATA.substring(from).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, 4);
                out.flush();
                if (exchange.getRequestURI().getPath().equals("/slow") && from == 0) release.await(5, TimeUnit.SECONDS);
                out.write(body, 4, body.length - 4);
            } catch (InterruptedException ignored) {
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        TaskQueue.getInstance().clear();
        controller = Robolectric.buildActivity(creaPrSplitter.class).setup();
        activity = controller.get();
        drain();
        calls.clear();
    }

    @After
    public void end() {
        release.countDown();
        server.stop(0);
        if (!activity.isDestroyed()) controller.pause().stop().destroy();
    }

    /** Runs the engine thread until a call starting with each prefix has come. */
    private void await(String... prefixes) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        for (String prefix : prefixes) {
            while (calls.stream().noneMatch(c -> c.startsWith(prefix))) {
                assertTrue(prefix + " not in " + calls, System.currentTimeMillis() < end);
                drain();
                Thread.sleep(10);
            }
        }
    }

    @Test
    public void downloadsIntoAFileAndIntoBytesReachTheEngine() throws Exception {
        File target = new File(folder.getRoot(), "a.bin");
        tarPerformanceGam.startDownload(1, base + "/file", target.getPath());
        tarPerformanceGam.startDownload(2, base + "/bytes", "");
        await("result 1", "result 2");
        assertTrue(calls.containsAll(Arrays.asList("progress 1 10/10 gl", "result 1 0 gl null null",
                "progress 2 10/10 gl", "result 2 0 gl " + DATA + " null")));
        assertEquals(DATA, new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void missingFileAndBadUrlReportTheirErrors() throws Exception {
        tarPerformanceGam.startDownload(3, base + "/missing", "");
        tarPerformanceGam.startDownload(4, "no url", "");
        await("result 3 -2 gl null Not Found", "result 4 0 gl null java.lang.IllegalArgumentException");
    }

    @Test
    public void cancelAllStopsBothAndAStartAgainResumes() throws Exception {
        File target = new File(folder.getRoot(), "b.bin");
        tarPerformanceGam.startDownload(5, base + "/slow", target.getPath());
        tarPerformanceGam.startDownload(6, base + "/slow", "");
        await("progress 5 4/10", "progress 6 4/10");
        tarPerformanceGam.cancelAllDownloads();
        await("result 5 0 gl null java.", "result 6 0 gl null java.");
        release.countDown();
        tarPerformanceGam.startDownload(5, base + "/slow", target.getPath());
        await("result 5 0 gl null null");
        assertTrue(ranges.toString(), ranges.contains("/slow bytes=4-"));
        assertEquals(DATA, new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void clipboardCopyRunsOnTheUiThreadToItsHiddenServiceNameWhileTheEngineActivityLives() {
        // ClipboardCopyTask.java:17 asks for the clipboard under a hidden name (""), which gives no service
        try {
            regiDesCh.copyToClipboard("text");
            fail();
        } catch (NullPointerException e) {
            assertEquals(ClipboardCopyTask.class.getName(), e.getStackTrace()[0].getClassName());
        }
        controller.pause().stop().destroy();
        regiDesCh.copyToClipboard("text"); // no engine activity: logged, not thrown
    }

    @Test
    public void batteryLevelIsReadOnceTheEngineActivityListens() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        activity.sendBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
        float none = creaPrSplitter.getBatteryLevel();
        // level and scale have hidden extra names (RatioReceiver.java:20), so both are read from ""
        activity.sendBroadcast(battery.putExtra("", 40));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0f, 1f), Arrays.asList(none, creaPrSplitter.getBatteryLevel()));
    }
}
