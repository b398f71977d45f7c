package elsaRa.prinIterativeSu.proEntity;

class FocusGainedTask implements Runnable {
    final FocusChangeListener listener;

    FocusGainedTask(FocusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        staPat.registerConsole(listener.owner.viewKey);
    }
}
