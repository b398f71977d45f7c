/*
 * Forwards each host event from a player view to the engine as a HostTask built from the owning
 * poHeader, the id and the event.
 */
package elsaRa.prinIterativeSu.proEntity;

class PlayerHostCallback implements HostCallback {

    final poHeader header;

    PlayerHostCallback(poHeader header) {
        this.header = header;
    }

    @Override
    public void onHostEvent(int id, int event) {
        header.activity.dispatchToEngine(new HostTask(header, id, event));
    }

}
