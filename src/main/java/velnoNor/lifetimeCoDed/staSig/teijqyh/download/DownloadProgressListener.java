package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback.ProgressListener;

class DownloadProgressListener implements ProgressListener {
    final DownloadWorker owner;
    long lastUpdateMillis;

    DownloadProgressListener(DownloadWorker worker) {
        this.owner = worker;
        this.lastUpdateMillis = 0;
    }

    @Override
    public void onProgress(long soFarBytes, final long totalBytes) {
        if (owner.cancelled) {
            return;
        }

        int progress = (int) (soFarBytes * 1.0f / totalBytes * 100);

        long time = System.currentTimeMillis();
        if (time - lastUpdateMillis > 100 || progress >= 100) {
            lastUpdateMillis = time;
            owner.notifyProgress(totalBytes, soFarBytes, progress);
        }
        owner.progress = progress;
    }
}
