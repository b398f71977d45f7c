package elsaRa.prinIterativeSu.proEntity;

class SolutionTask implements Runnable {
    final int viewId;
    final int value;

    SolutionTask(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(viewId);
        if (view != null) {
            view.solutionHarConsole(value);
        }
    }
}
