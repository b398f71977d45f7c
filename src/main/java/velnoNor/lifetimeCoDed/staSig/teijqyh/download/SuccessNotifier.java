package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;
import velnoNor.lifetimeCoDed.device.net.download.fetch.Result;

class SuccessNotifier implements Runnable {
    final DownloadWorker owner;
    final Result result;

    SuccessNotifier(DownloadWorker worker, Result result) {
        owner = worker;
        this.result = result;
    }

    @Override
    public void run() {
        if (owner.task.getResultListener() != null) {
            owner.task.getResultListener().onSuccess(owner.task, result.value);
        }

        ProgressTarget target = owner.target;
        owner.releaseTarget(target);
    }
}
