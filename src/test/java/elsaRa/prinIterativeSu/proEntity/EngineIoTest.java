package elsaRa.prinIterativeSu.proEntity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineIoTest {
    private static final String DATA = "0123456789";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;
    private final StringBuilder seen = new StringBuilder();
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void serve() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            byte[] body = DATA.substring(from).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(from > 0 ? 206 : 201, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        release.countDown();
        server.stop(0);
    }

    @Test
    public void engineHttpConnectionSendsAndReads() throws Exception {
        // a plain socket server: the connection's default header has a hidden name, which HttpServer refuses
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread serverThread = new Thread(() -> {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.startsWith("PUT ") || line.startsWith("X-Test")) seen.append(line).append('|');
                }
                client.getOutputStream().write(("HTTP/1.1 201 Created\r\nX-Count: 7\r\nContent-Length: 10\r\n\r\n" + DATA)
                        .getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        });
        serverThread.start();
        HttpURLConnection conn = HttpHelper.classOverride("http://127.0.0.1:" + socket.getLocalPort() + "/a");
        HttpHelper.defRelational(conn, 5000, 5000);
        HttpHelper.semanticsRe(conn, "PUT");
        HttpHelper.addRequestHeader(conn, "X-Test", "1");
        assertEquals(0, HttpHelper.programmerHand(conn));
        assertEquals(201, HttpHelper.rangGuComposition(conn));
        assertEquals("Created", HttpHelper.contextDeclaration(conn));
        assertEquals(7, HttpHelper.paneAsSearch(conn, "X-Count"));
        assertEquals("7", HttpHelper.assignmentAssemblyIterative(conn, "x-count"));
        assertTrue(HttpHelper.resTarInt(conn).contains("7\n"));
        assertArrayEquals(DATA.getBytes(StandardCharsets.UTF_8), HttpHelper.containerEqBool(conn));
        HttpHelper.bitQu(conn);
        serverThread.join(5000);
        socket.close();
        assertEquals("PUT /a HTTP/1.1|X-Test: 1|", seen.toString());
        assertEquals(1, HttpHelper.programmerHand(HttpHelper.classOverride(null)));
    }

    @Test
    public void downloadsResumeIntoFilesOrReturnBytesAndCancel() throws Exception {
        CallRegistry registry = new CallRegistry();
        File target = new File(folder.getRoot(), "data.bin");
        Files.write(new File(target.getPath() + ".tmp").toPath(), "0123".getBytes(StandardCharsets.UTF_8));
        CallRegistry.completed.put(base + "/file", true);
        Recorder toFile = new Recorder();
        new DownloadTask(1, base + "/file", target.getPath(), toFile).start(registry);
        Recorder toBytes = new Recorder();
        new DownloadTask(2, base + "/bytes", "", toBytes).start(registry);
        Recorder cancelled = new Recorder();
        new DownloadTask(3, base + "/slow", "", cancelled).start(registry);
        toFile.await();
        toBytes.await();
        registry.cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
        cancelled.await();

        assertEquals(DATA, new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertEquals(Long.valueOf(DATA.length()), toFile.lastWritten);
        assertEquals("1:0:null", toFile.result);
        assertEquals(DATA, new String(toBytes.data, StandardCharsets.UTF_8));
        assertTrue(cancelled.result, cancelled.result.startsWith("3:0:") && cancelled.data == null);
    }

    @Test
    public void fileCallsCreateDirectoriesAndReadNothingMissing() {
        File dir = new File(folder.getRoot(), "a/b");
        FileUtil.createDirectory(dir.getPath());
        assertTrue(dir.isDirectory());
        assertNull(FileUtil.readFile(new File(dir, "none").getPath()));
    }

    private static final class Recorder implements DownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        volatile Long lastWritten;
        volatile String result;
        volatile byte[] data;

        @Override
        public void onProgress(int id, long read, long written, long total) {
            lastWritten = written;
        }

        @Override
        public void onResult(int id, int code, String error, byte[] bytes) {
            result = id + ":" + code + ":" + error;
            data = bytes;
            done.countDown();
        }

        @Override
        public void onComplete() {
        }

        void await() throws InterruptedException {
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
    }
}
