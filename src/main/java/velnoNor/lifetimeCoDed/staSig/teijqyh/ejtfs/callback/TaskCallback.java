package velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback;

import velnoNor.lifetimeCoDed.staSig.teijqyh.download.DownloadTask;

public interface TaskCallback {
    void onSuccess(DownloadTask task, Object result);

    void onFailure(DownloadTask task, int status, String error);
}
