package elsaRa.prinIterativeSu.proEntity;

class FocusLostTask implements Runnable {
    final FocusChangeListener listener;
    final String text;

    FocusLostTask(FocusChangeListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        staPat.packAndIntegrate(listener.owner.viewKey, text, listener.editText.actionMode);
    }
}
