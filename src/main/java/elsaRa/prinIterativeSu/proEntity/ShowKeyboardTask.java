package elsaRa.prinIterativeSu.proEntity;

class ShowKeyboardTask implements Runnable {
    final int viewId;

    ShowKeyboardTask(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void run() {
        staPat.showKeyboardForView(viewId);
    }
}
