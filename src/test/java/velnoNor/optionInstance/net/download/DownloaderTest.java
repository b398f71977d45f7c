package velnoNor.optionInstance.net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    @Test
    public void downloadsFromALocalServerWithItsCallbacks() throws Exception {
        byte[] data = new byte[5000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        ServerSocket free = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        int port = free.getLocalPort();
        free.close();
        String url = "http://127.0.0.1:" + port + "/files/a.bin";
        File dir = new File(Files.createTempDirectory("dl").toFile(), "into");
        LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
        DownloadListener listener = new DownloadListener() {
            public void onProgress(int progress) { }
            public void onError(Throwable e) { results.add(e); }
            public void onSuccess(byte[] bytes) { results.add(bytes); }
        };
        // refused: nothing listens on the port yet
        Downloader.getInstance().download(url.replace("a.bin", "b.bin"), dir.getPath(), listener);
        assertTrue(results.poll(10, TimeUnit.SECONDS) instanceof IOException);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(ex.getRequestURI().getPath().contains("missing") ? 404 : 200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        server.start();
        try {
            Downloader.getInstance().fetchBytes(url, dir.getPath(), listener);
            assertArrayEquals(data, (byte[]) results.poll(10, TimeUnit.SECONDS));

            // into a file: the folder is made and a callback ends the download (the file name is cut at a hidden separator)
            Downloader.getInstance().download(url.replace("a.bin", "b.bin"), dir.getPath(), listener); // the refused download, tried again
            assertTrue(results.poll(10, TimeUnit.SECONDS) != null);
            assertTrue(dir.isDirectory());

            // an error status ends in onError, not in its body delivered as the download
            Downloader.getInstance().fetchBytes(url.replace("a.bin", "missing1.bin"), dir.getPath(), listener);
            Object bytesResult = results.poll(10, TimeUnit.SECONDS);
            assertTrue(String.valueOf(bytesResult), bytesResult instanceof IOException && ((IOException) bytesResult).getMessage().contains("404"));
            Downloader.getInstance().download(url.replace("a.bin", "missing2.bin"), dir.getPath(), listener);
            Object fileResult = results.poll(10, TimeUnit.SECONDS);
            assertTrue(String.valueOf(fileResult), fileResult instanceof IOException && ((IOException) fileResult).getMessage().contains("404"));
        } finally {
            server.stop(0);
        }
    }
}
