package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress.ProgressTarget;

class ErrorNotifier implements Runnable {
    final int status;
    final String error;
    final DownloadWorker owner;

    ErrorNotifier(DownloadWorker worker, int status, String error) {
        this.owner = worker;
        this.status = status;
        this.error = error;
    }

    @Override
    public void run() {
        if (owner.task.getResultListener() != null) {
            if (owner.cancelled) {
                owner.task.getResultListener().onFailure(owner.task, DownloadStatus.STATUS_CANCELLED, null);
            } else {
                owner.task.getResultListener().onFailure(owner.task, status, error);
            }
        }

        ProgressTarget target = owner.target;
        owner.releaseTarget(target);
    }
}
