/*
 * Receives the OkHttp response for a request started by Downloader.fetchBytes, reads the whole
 * body into memory and hands it to the listener, reporting any failure through onError. On each
 * path the URI's entry is removed from the downloader's shared call map, so the map no longer
 * holds that finished call.
 */
package velnoNor.optionInstance.net.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ByteDownloadCallback implements Callback {
    final DownloadListener listener;
    final Downloader downloader;
    final String uri;

    ByteDownloadCallback(Downloader downloader, DownloadListener listener, String uri) {
        this.downloader = downloader;
        this.listener = listener;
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
        ByteArrayOutputStream baos;
        int len;
        baos = new ByteArrayOutputStream();
        try {
            is = response.body().byteStream();
            // A non-success status becomes an IOException, so it reaches onError through the same
            // catch as a read error.
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            while ((len = is.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            listener.onSuccess(baos.toByteArray());
        } catch (Throwable e) {
            listener.onError((Exception) e);
        } finally {
            // 自动移除
            downloader.calls.remove(uri);
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
