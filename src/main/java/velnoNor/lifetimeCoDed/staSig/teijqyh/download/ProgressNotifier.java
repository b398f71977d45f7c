package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;

class ProgressNotifier implements Runnable {
    final ProgressTarget call;
    final DownloadWorker owner;

    ProgressNotifier(DownloadWorker worker, ProgressTarget call) {
        owner = worker;
        this.call = call;
    }

    @Override
    public void run() {
        call.updateProgress(owner.progress);
    }
}
