package elsaRa.prinIterativeSu.proEntity;

class PlayerHostCallback implements HostCallback {

    final poHeader header;

    PlayerHostCallback(poHeader b) {
        header = b;
    }

    @Override
    public void onHostEvent(int id, int messageId) {
        header.activity.dispatchToEngine(new HostTask(header, id, messageId));
    }

}
