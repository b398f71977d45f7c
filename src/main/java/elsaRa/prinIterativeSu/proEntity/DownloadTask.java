package elsaRa.prinIterativeSu.proEntity;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/** One download: into {@code path} (a file path; resumed from its partial file) or, with an empty path, into bytes. */
class DownloadTask {
    final DownloadListener listener;
    final int downloadId;
    final String path;
    final String url;
    long bytesDone;
    File targetFile;
    File finalFile;

    DownloadTask(int downloadId, String url, String path, DownloadListener listener) {
        this.downloadId = downloadId;
        this.url = url;
        this.path = path;
        this.listener = listener;
        if (path.length() > 0) {
            finalFile = new File(path);
            targetFile = new File(path + ".tmp");
            if (Boolean.TRUE.equals(CallRegistry.resumable.get(url)) && targetFile.exists()) {
                bytesDone = targetFile.length();
            }
        }
    }

    void start(CallRegistry registry) {
        Request.Builder builder = new Request.Builder().url(url);
        if (bytesDone > 0) {
            builder.header("Range", "bytes=" + bytesDone + "-");
        }
        Call call = registry.client.newCall(builder.build());
        registry.calls.put(Integer.toString(downloadId), call);
        call.enqueue(new FileDownloadCallback(this));
    }
}
