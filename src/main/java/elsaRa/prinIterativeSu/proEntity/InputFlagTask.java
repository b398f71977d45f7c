package elsaRa.prinIterativeSu.proEntity;

class InputFlagTask implements Runnable {
    final int viewId;
    final int value;

    InputFlagTask(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(viewId);
        if (view != null) {
            view.setInputFlag(value);
        }
    }
}
