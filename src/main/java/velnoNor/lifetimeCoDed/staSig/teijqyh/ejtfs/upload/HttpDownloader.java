package velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.upload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import velnoNor.lifetimeCoDed.staSig.teijqyh.download.DownloadTask;
import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback.ProgressListener;

public class HttpDownloader implements Downloader {
    private final OkHttpClient client = new OkHttpClient();
    private final Map<DownloadTask, Call> calls = new ConcurrentHashMap<>();

    @Override
    public String download(DownloadTask task, ProgressListener listener) throws IOException {
        Request.Builder builder = new Request.Builder().url(task.getUrl());
        if (task.getHeaders() != null) {
            for (Map.Entry<String, String> header : task.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        Call call = client.newCall(builder.build());
        calls.put(task, call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            File file = new File(task.getFolder(), task.getResolvedName());
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            ResponseBody body = response.body();
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long soFar = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    soFar += len;
                    if (listener != null) listener.onProgress(soFar, total);
                }
            }
            return file.getAbsolutePath();
        } finally {
            calls.remove(task);
        }
    }

    @Override
    public void cancel(DownloadTask task) {
        Call call = calls.remove(task);
        if (call != null) call.cancel();
    }
}
