/*
 * Process-wide OkHttp downloader that tracks in-flight calls by URI in a synchronized map.
 * download streams a body to a file in a directory and fetchBytes buffers it in memory; the
 * callbacks remove the map entry when a call ends, while cancel aborts and removes it early.
 */
package velnoNor.optionInstance.net.download;

import app.config.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import velnoNor.optionInstance.util.AppLogger;

public class Downloader {
    private static final String TAG = "";
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Keyed by URI string and shared with the callback classes; a present key means a call for
     * that URI has not finished yet.
     */
    final Map<String, Call> calls = Collections.synchronizedMap(new HashMap<>());

    Downloader() {
    }

    public static Downloader getInstance() {
        return DownloaderHolder.INSTANCE;
    }

    public void cancel(String uri) {
        try {
            Call call = calls.get(uri);
            if (call != null) {
                call.cancel();
            }
            calls.remove(uri);
        } catch (Exception e) {
            AppLogger.warn(TAG, e.getMessage());
        }
    }

    public void download(String uriString, String dirPath, DownloadListener listener) {
        // Only one file download runs per URI at a time: a repeat request while the first is
        // queued or running is logged and dropped, and its listener gets no callback.
        if (calls.containsKey(uriString)) {
            AppLogger.debug(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 89) + uriString);
            return;
        }
        Request request = new Request.Builder()
                .url(uriString)
                .build();
        Call call = client.newCall(request);
        // Registered before enqueue, so the callback's removal always comes after this insertion.
        calls.put(uriString, call);
        call.enqueue(new FileDownloadCallback(this, listener, dirPath, uriString));
    }

    public void fetchBytes(String uriString, String dirPath, DownloadListener listener) {
        Request request = new Request.Builder()
                .url(uriString)
                .build();
        Call call = client.newCall(request);
        calls.put(uriString, call);
        call.enqueue(new ByteDownloadCallback(this, listener, uriString));
    }

    // Creates the directory; if mkdirs fails, creates a file at that path instead
    final String createDirectory(String dirPath) throws IOException {
        File file = new File(dirPath);
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    final String fileName(String uri) {
        return uri.substring(uri.lastIndexOf(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 89, new byte[]{})) + 1);
    }
}
