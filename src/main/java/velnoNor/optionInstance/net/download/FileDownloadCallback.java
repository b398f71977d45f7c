/*
 * Handles the OkHttp response for Downloader.download by checking the status, creating the target
 * directory, naming the file with Downloader.fileName, and then streaming the body to that file
 * while reporting progress. Success is reported with an empty byte array because the data is in
 * the file. The finally block removes the URI from the shared call map and closes both streams.
 */
package velnoNor.optionInstance.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FileDownloadCallback implements Callback {
    final DownloadListener listener;
    final Downloader downloader;
    final String dirPath;
    final String uri;

    FileDownloadCallback(Downloader downloader, DownloadListener listener, String dirPath, String uri) {
        this.downloader = downloader;
        this.listener = listener;
        this.dirPath = dirPath;
        this.uri = uri;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        downloader.calls.remove(uri);
        listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            String dir = downloader.createDirectory(dirPath);
            final long total = response.body().contentLength();
            File file = new File(dir, downloader.fileName(uri));
            // A file whose length already equals the reported content length is treated as
            // complete and is not downloaded again.
            if (file.exists() && file.length() == total) {
                // 已下载
                listener.onSuccess(new byte[0]);
                return;
            }

            long sum = 0;
            // FileOutputStream truncates any partial file already at that path before writing.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Gives the percent as bytes so far over the total, e.g. 1024 of 4096 bytes gives
                // 25.
                int progress = (int) (sum * 1.0f / total * 100);
                // 下载中
                listener.onProgress(progress);
            }
            fos.flush();
            // 下载完成
            listener.onSuccess(new byte[0]);
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            // 自动移除
            downloader.calls.remove(uri);
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }
}
