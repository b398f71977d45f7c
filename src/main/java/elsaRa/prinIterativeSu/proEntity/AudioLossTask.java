package elsaRa.prinIterativeSu.proEntity;

class AudioLossTask implements Runnable {
    final AudioFocusListener owner;

    AudioLossTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        poDereference.asseMuLaser(1);
        regiDesCh.setActive(false);
    }
}
