/*
 * Runnable that calls poDereference.asseMuLaser(3) and then sets regiDesCh inactive, in that
 * order.
 */
package elsaRa.prinIterativeSu.proEntity;

class AudioDuckTask implements Runnable {
    final AudioFocusListener host;

    AudioDuckTask(AudioFocusListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        poDereference.asseMuLaser(3);
        regiDesCh.setActive(false);
    }
}
