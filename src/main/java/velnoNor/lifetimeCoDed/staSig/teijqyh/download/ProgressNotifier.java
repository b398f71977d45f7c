package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;

class ProgressNotifier implements Runnable {
    final ProgressTarget target;
    final DownloadWorker owner;

    ProgressNotifier(DownloadWorker worker, ProgressTarget target) {
        owner = worker;
        this.target = target;
    }

    @Override
    public void run() {
        target.updateProgress(owner.progress);
    }
}
