/*
 * Receives a DownloadTask's outcome: the ready File on success, or an error code and message on
 * failure.
 */
package velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks;

import java.io.File;

import velnoNor.lifetimeCoDed.staSig.net.filedownload.DownloadTask;

/**
 * 下载回调
 */
public interface DownloadCallback {
    void onFileReady(DownloadTask task, File file);
    void onFailed(DownloadTask task, int code, String message);
}
