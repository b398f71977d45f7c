package velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.upload;

import java.io.IOException;

import velnoNor.lifetimeCoDed.staSig.teijqyh.download.DownloadTask;
import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback.ProgressListener;

/** Fetches a task's url into its folder and returns the saved file's path. */
public interface Downloader {
    String download(DownloadTask task, ProgressListener listener) throws IOException;

    void cancel(DownloadTask task);
}
