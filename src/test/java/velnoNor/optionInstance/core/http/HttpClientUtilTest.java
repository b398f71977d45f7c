package velnoNor.optionInstance.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientUtilTest {

    @Test
    public void getsSyncAndAsyncAndReportsFailures() throws Exception {
        List<String> queries = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            queries.add(ex.getRequestURI().getPath() + "?" + ex.getRequestURI().getQuery());
            byte[] body = (ex.getRequestURI().getPath().equals("/latin") ? "h\u00e9llo" : "hello").getBytes(StandardCharsets.ISO_8859_1);
            ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // sync GET with its parameters; no charset asked, so the text comes back as sent
            assertEquals("hello", HttpClientUtil.getSyncCharset(base + "/get", "?a=1", null));
            // a charset asked for decodes the reply's bytes in it
            assertEquals("h\u00e9llo", HttpClientUtil.getSyncCharset(base + "/latin", "", "ISO-8859-1"));
            assertEquals("hello", HttpClientUtil.execute2(new Request.Builder().url(base + "/x").build()).body().string());

            // async GET: a server error and an unreachable host both reach the caller's onFailure
            LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();
            StringCallback callback = new StringCallback() {
                public void onSuccess(String content) { results.add("ok " + content); }
                public void onFailure(int statusCode, String content) { results.add("fail " + statusCode); }
            };
            HttpClientUtil.getAsync(base + "/missing", callback);
            assertEquals("fail 404", results.poll(10, TimeUnit.SECONDS));
            HttpClientUtil.getAsync("http://127.0.0.1:1/", callback);
            assertEquals("fail -1", results.poll(10, TimeUnit.SECONDS));

            // the download asks for the URL with its parameters
            File file = File.createTempFile("download", ".bin");
            try {
                HttpClientUtil.downloadFile(base + "/file", "?p=2", file.getPath());
            } catch (IOException hiddenContentTypeCheck) {
                // the content-type filter compares against hidden strings ("" here, which every type contains)
            }
            assertTrue(queries.toString(), queries.contains("/file?p=2"));
        } finally {
            server.stop(0);
        }
    }
}
