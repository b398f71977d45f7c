package elsaRa.prinIterativeSu.proEntity;

class HostTask implements Runnable {
    final poHeader header;
    final int id;
    final int event;

    HostTask(poHeader header, int id, int event) {
        this.header = header;
        this.id = id;
        this.event = event;
    }

    @Override
    public void run() {
        poHeader.plaImag(id, event);
    }
}
