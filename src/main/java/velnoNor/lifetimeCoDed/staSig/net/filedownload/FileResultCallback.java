/*
 * Captures the result of one synchronous download. On success it stores the request's destination
 * file, not the file argument. On failure it stays null, so getFile returns null after a failure
 * or before completion.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

import java.io.File;

import velnoNor.lifetimeCoDed.staSig.teijqyh.hety5wfb.callbacks.DownloadCallback;

class FileResultCallback implements DownloadCallback {

    private File file;

    final FileDownloader downloader;

    FileResultCallback(FileDownloader downloader) {
        this.downloader = downloader;
        file = null;
    }

    @Override
    public void onFileReady(DownloadTask task, File file) {
        this.file = task.getRequest().getFile();
    }

    @Override
    public void onFailed(DownloadTask task, int errCode, String msg) {

    }

    public File getFile() {
        return file;
    }

}
