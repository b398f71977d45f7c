/*
 * When run, calls poDereference.asseMuLaser(0) and then marks regiDesCh active; AudioFocusListener
 * queues it when audio focus is gained.
 */
package elsaRa.prinIterativeSu.proEntity;

class AudioResumeTask implements Runnable {

    final AudioFocusListener owner;

    AudioResumeTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        poDereference.asseMuLaser(0);
        regiDesCh.setActive(true);
    }
}
