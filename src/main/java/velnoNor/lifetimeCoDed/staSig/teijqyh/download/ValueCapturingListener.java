package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback.TaskCallback;

class ValueCapturingListener implements TaskCallback {
    final RequestManager outer;
    private Object value;

    ValueCapturingListener(RequestManager manager) {
        this.outer = manager;
    }

    @Override
    public void onSuccess(DownloadTask task, Object result) {
        value = result;
    }

    @Override
    public void onFailure(DownloadTask task, int status, String error) {
        //do nothing
    }

    public Object getValue() {
        return value;
    }
}
