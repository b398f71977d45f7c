/*
 * Callbacks a download reports through: percent progress, failure, or finished bytes.
 */
package velnoNor.optionInstance.net.download;

public interface DownloadListener {

    void onProgress(int progress);

    void onError(Throwable e);

    void onSuccess(byte[] bytes);
}
