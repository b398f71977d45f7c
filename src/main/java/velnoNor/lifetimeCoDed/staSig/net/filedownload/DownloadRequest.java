/*
 * Holds the settings of one download: source url, tag, destination file, a completion callback and
 * a progress listener, all replaceable through setters. FileDownloader builds one per task and
 * finds queued tasks by matching url and tag. For enqueued downloads it stores its own forwarding
 * callbacks here and keeps the caller's callbacks in separate maps keyed by task.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import java.io.File;

import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.DownloadCallback;
import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.ProgressListener;

public class DownloadRequest {

    private String url;

    private String tag;

    private File file;

    private DownloadCallback callback;

    private ProgressListener progressCallback;

    /**
     * No argument is checked, and null is allowed for the listeners; downloadSync passes a null
     * progress listener when none is given.
     */
    public DownloadRequest(String url, String tag, File file, DownloadCallback callback,
                           ProgressListener progressCallback) {
        this.url = url;
        this.tag = tag;
        this.file = file;
        this.callback = callback;
        this.progressCallback = progressCallback;
    }

    public String getTag() {
        return tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public DownloadCallback getCallback() {
        return callback;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public ProgressListener getProgressCallback() {
        return progressCallback;
    }

    public File getFile() {
        return file;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public void setProgressCallback(ProgressListener progressCallback) {
        this.progressCallback = progressCallback;
    }


}
