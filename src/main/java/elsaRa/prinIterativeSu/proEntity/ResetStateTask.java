package elsaRa.prinIterativeSu.proEntity;

class ResetStateTask implements Runnable {
    final AudioFocusListener host;

    ResetStateTask(AudioFocusListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        poDereference.asseMuLaser(3);
        regiDesCh.setActive(false);
    }
}
