/*
 * Listener for a cancellable transfer: progress as loaded and total counts, then a success result
 * or a failure with code and text.
 */
package velnoNor.optionInstance.core.http;

public interface ProgressCallback {
    void onProgress(long loaded, long total);

    void onSuccess(Object obj);

    void onFailure(Throwable e, int code, String content);

    boolean isCancelled();

    void setCancelled(boolean flag);
}
