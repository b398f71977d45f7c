package elsaRa.prinIterativeSu.proEntity;

class ScrLifGameTask implements Runnable {
    final int viewId;

    ScrLifGameTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        staPat.showKeyboardForView(viewId);
    }
}
