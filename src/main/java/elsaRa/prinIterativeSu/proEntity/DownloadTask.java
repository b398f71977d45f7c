package elsaRa.prinIterativeSu.proEntity;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/** One download: into {@code tag} (a file path; resumed from its partial file) or, with an empty tag, into bytes. */
class DownloadTask {
    final DownloadListener listener;
    final int downloadId;
    final String tag;
    final String key;
    long bytesDone;
    File targetFile;
    File finalFile;

    DownloadTask(int downloadId, String url, String tag, DownloadListener listener) {
        this.downloadId = downloadId;
        this.key = url;
        this.tag = tag;
        this.listener = listener;
        if (tag.length() > 0) {
            finalFile = new File(tag);
            targetFile = new File(tag + ".tmp");
            if (Boolean.TRUE.equals(CallRegistry.completed.get(url)) && targetFile.exists()) {
                bytesDone = targetFile.length();
            }
        }
    }

    void start(CallRegistry registry) {
        Request.Builder builder = new Request.Builder().url(key);
        if (bytesDone > 0) {
            builder.header("Range", "bytes=" + bytesDone + "-");
        }
        Call call = registry.client.newCall(builder.build());
        registry.calls.put(Integer.toString(downloadId), call);
        call.enqueue(new FileDownloadCallback(this));
    }
}
