package velnoNor.lifetimeCoDed.device.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetRequestsTest {
    private HttpServer server;
    private String base;
    private final BlockingQueue<String> results = new ArrayBlockingQueue<>(4);

    @Before
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200;
            byte[] reply = (exchange.getRequestMethod() + " " + body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private final Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            results.add("failure");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            results.add(response.code() + " " + response.body().string());
        }
    };

    @Test
    public void getAndPostWithTheirCallbacks() throws Exception {
        assertEquals("GET ", NetRequests.getStringQuietly(base + "/a"));
        try (InputStream in = NetRequests.getStreamQuietly(base + "/a")) {
            assertEquals("GET ", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("POST k=v", NetRequests.postFormQuietly(base + "/a", Map.of("k", "v")));
        assertEquals("POST text", NetRequests.postStringQuietly(base + "/a", "text"));

        NetRequests.getAsync(base + "/a", callback);
        assertEquals("200 GET ", results.poll(5, TimeUnit.SECONDS));
        NetRequests.postBodyAsync(base + "/a", "body", callback);
        assertEquals("200 POST body", results.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void errorsGiveNullOrReachTheErrorCallback() throws Exception {
        assertNull(NetRequests.getStringQuietly(base + "/fail"));
        assertNull(NetRequests.postFormQuietly(base + "/fail", Map.of("k", "v")));
        server.stop(0);
        NetRequests.getAsync(base + "/a", callback);
        assertEquals("failure", results.poll(10, TimeUnit.SECONDS));
        assertTrue(results.isEmpty());
    }
}
