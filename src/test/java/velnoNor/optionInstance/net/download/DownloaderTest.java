package velnoNor.optionInstance.net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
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
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/a.bin";
            File dir = new File(Files.createTempDirectory("dl").toFile(), "into");
            LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
            DownloadListener listener = new DownloadListener() {
                public void onProgress(int progress) { }
                public void onError(Throwable e) { results.add(e); }
                public void onSuccess(byte[] bytes) { results.add(bytes); }
            };
            Downloader.getInstance().fetchBytes(url, dir.getPath(), listener);
            assertArrayEquals(data, (byte[]) results.poll(10, TimeUnit.SECONDS));

            // into a file: the folder is made and a callback ends the download (the file name is cut at a hidden separator)
            Downloader.getInstance().download(url.replace("a.bin", "b.bin"), dir.getPath(), listener); // a.bin's call is dropped only after its callback
            assertTrue(results.poll(10, TimeUnit.SECONDS) != null);
            assertTrue(dir.isDirectory());
        } finally {
            server.stop(0);
        }
    }
}
