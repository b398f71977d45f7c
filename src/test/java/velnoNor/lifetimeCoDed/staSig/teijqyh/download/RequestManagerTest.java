package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback.TaskCallback;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    @Test
    public void downloadsOnPoolWithProgressAndCallbacks() throws Exception {
        byte[] data = new byte[50000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/f", ex -> {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        server.createContext("/missing", ex -> {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Context context = RuntimeEnvironment.getApplication();
            File dir = new File(context.getCacheDir(), "dl");
            RequestManager manager = RequestManager.getInstance();
            manager.init(new RequestManagerBuilder(context).build());

            Object[] done = new Object[2];
            List<long[]> chunks = new ArrayList<>();
            TaskCallback callback = new TaskCallback() {
                @Override
                public void onSuccess(DownloadTask task, Object result) {
                    done[task.getTag().equals("ok") ? 0 : 1] = result;
                }

                @Override
                public void onFailure(DownloadTask task, int status, String error) {
                    done[task.getTag().equals("ok") ? 0 : 1] = status;
                }
            };
            manager.enqueue(null, null, "ok", base + "/f", "a.bin", dir.getPath(), callback,
                    (current, total, percent) -> chunks.add(new long[]{current, total, percent}), null);
            manager.enqueue(null, "bad", base + "/missing", "b.bin", dir.getPath(), callback);
            long end = System.currentTimeMillis() + 10000;
            while ((done[0] == null || done[1] == null) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            File file = new File(dir, "a.bin");
            assertEquals(file.getAbsolutePath(), done[0]);
            assertArrayEquals(data, Files.readAllBytes(file.toPath()));
            assertTrue(chunks.get(0)[0] < chunks.get(0)[1]);
            assertArrayEquals(new long[]{data.length, data.length, 100}, chunks.get(chunks.size() - 1));
            assertEquals(DownloadStatus.STATUS_IO_ERROR, done[1]);
            assertEquals(0, manager.countTasks(null));

            assertEquals(new File(dir, "c.bin").getAbsolutePath(),
                    manager.execute(null, "sync", base + "/f", "c.bin", dir.getPath()));
            assertNull(manager.execute(null, "sync", base + "/missing", "d.bin", dir.getPath()));
        } finally {
            server.stop(0);
        }
    }
}
