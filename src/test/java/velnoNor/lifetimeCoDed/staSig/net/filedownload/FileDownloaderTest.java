package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.DownloadCallback;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Test
    public void downloadsIntoItsDirectoryWithProgressAndCancels() throws Exception {
        byte[] data = new byte[40000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/f", ex -> {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        server.createContext("/slow", ex -> { // half the body, the rest once released
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data, 0, data.length / 2);
            ex.getResponseBody().flush();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            ex.getResponseBody().write(data, data.length / 2, data.length / 2);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Context context = RuntimeEnvironment.getApplication();
            File dir = new File(context.getFilesDir(), "downloads");
            FileDownloader downloader = FileDownloader.getInstance(context);
            downloader.init(new FileDownloaderBuilder(context).setDirectory(dir).build());

            Object[] results = new Object[2];
            List<Long> progress = new ArrayList<>();
            DownloadCallback callback = new DownloadCallback() {
                @Override
                public void onFileReady(DownloadTask task, File file) {
                    results[task.getRequest().getTag().equals("ok") ? 0 : 1] = file;
                }

                @Override
                public void onFailed(DownloadTask task, int code, String message) {
                    results[task.getRequest().getTag().equals("ok") ? 0 : 1] = code;
                }
            };
            downloader.enqueue(FileType.TYPE_DEFAULT, base + "/f", "ok", callback,
                    (task, downloaded, total) -> progress.add(downloaded));
            List<Long> slowProgress = new ArrayList<>();
            downloader.enqueue(FileType.TYPE_DEFAULT, base + "/slow", "slow", callback,
                    (task, downloaded, total) -> slowProgress.add(downloaded));
            long end = System.currentTimeMillis() + 10000;
            while ((results[0] == null || results[1] == null) && System.currentTimeMillis() < end) {
                if (release.getCount() > 0 && !slowProgress.isEmpty()) { // cancelled while reading its body
                    downloader.cancel(base + "/slow", "slow", null);
                    release.countDown();
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            File file = (File) results[0];
            assertEquals(dir.getCanonicalFile(), file.getParentFile().getCanonicalFile());
            assertArrayEquals(data, Files.readAllBytes(file.toPath()));
            assertEquals(Long.valueOf(data.length), progress.get(progress.size() - 1));
            assertEquals(DownloadError.ERROR_IO, results[1]);

            File sync = downloader.getFile(base + "/f", "sync");
            assertTrue(sync.exists());
            assertEquals(data.length, sync.length());
        } finally {
            server.stop(0);
        }
    }
}
