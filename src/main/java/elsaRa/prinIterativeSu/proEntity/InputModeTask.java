package elsaRa.prinIterativeSu.proEntity;

class InputModeTask implements Runnable {
    final int viewId;
    final int value;

    InputModeTask(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(viewId);
        if (view != null) {
            view.setInputMode(value);
        }
    }
}
