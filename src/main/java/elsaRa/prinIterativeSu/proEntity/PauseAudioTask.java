/*
 * When run, calls poDereference.asseMuLaser(2) and marks regiDesCh inactive; it is queued on
 * transient focus loss.
 */
package elsaRa.prinIterativeSu.proEntity;

class PauseAudioTask implements Runnable {

    final AudioFocusListener owner;

    PauseAudioTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        poDereference.asseMuLaser(2);
        regiDesCh.setActive(false);
    }
}
