package velnoNor.lifetimeCoDed.device.net.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import velnoNor.lifetimeCoDed.device.net.download.fetch.Fetcher;
import velnoNor.lifetimeCoDed.device.net.download.fetch.Result;
import velnoNor.lifetimeCoDed.device.net.download.fetch.StringFetcher;
import velnoNor.lifetimeCoDed.device.net.download.source.ImageCompressor;
import velnoNor.lifetimeCoDed.device.network.NetRequests;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadedImageIsCompressedToTheAskedSize() throws Exception {
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img";
        Fetcher fetcher = new StringFetcher();
        Result<?> result = fetcher.fetch(url);
        assertTrue(result.isSuccess());
        File downloaded = folder.newFile("in.png");
        try (InputStream in = NetRequests.getStreamQuietly((String) result.value);
             FileOutputStream out = new FileOutputStream(downloaded)) {
            in.transferTo(out);
        } finally {
            server.stop(0);
        }

        File outDir = new File(folder.getRoot(), "out");
        String path = new ImageCompressor(outDir, 100, 100).process(downloaded.getPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        assertEquals(100, bounds.outWidth); // sample size 4 for at most 100x100 pixels
        assertEquals(50, bounds.outHeight);
        assertEquals("image/jpeg", bounds.outMimeType);

        assertNull(new ImageCompressor(outDir, 100, 100).process(new File(folder.getRoot(), "none").getPath()));
        // a folder that cannot be made (under a file): nothing is written, so no path comes back
        assertNull(new ImageCompressor(new File(downloaded, "out"), 100, 100).process(downloaded.getPath()));
    }
}
