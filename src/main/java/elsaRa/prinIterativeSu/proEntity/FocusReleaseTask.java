package elsaRa.prinIterativeSu.proEntity;

/** Tells the engine that the app gave up the audio focus. */
class FocusReleaseTask implements Runnable {
    @Override
    public void run() {
        poDereference.asseMuLaser(1);
    }
}
