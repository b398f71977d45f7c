package elsaRa.prinIterativeSu.proEntity;

/** Player events of a video view, handed back to the engine. */
interface HostCallback {
    void onHostEvent(int id, int event);
}
