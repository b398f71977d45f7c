package elsaRa.prinIterativeSu.proEntity;

class SetHintTask implements Runnable {
    final int viewId;

    final String hint;

    SetHintTask(int id, String text) {
        this.viewId = id;
        this.hint = text;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(this.viewId);

        if (view != null) {
            view.setHint(this.hint);
        }
    }
}
