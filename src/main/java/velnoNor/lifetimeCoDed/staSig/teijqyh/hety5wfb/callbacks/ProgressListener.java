/*
 * Reports a DownloadTask's progress as the amount downloaded so far against the total.
 */
package velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks;

import velnoNor.lifetimeCoDed.staSig.net.filedownload.DownloadTask;

/**
 * 下载回调
 */
public interface ProgressListener {
    void onProgress(DownloadTask task, long downloaded, long total);
}
