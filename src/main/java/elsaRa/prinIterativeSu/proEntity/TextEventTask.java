package elsaRa.prinIterativeSu.proEntity;

class TextEventTask implements Runnable {
    final String text;
    final int id;

    TextEventTask(String text, int id) {
        this.text = text;
        this.id = id;
    }

    @Override
    public void run() {
        primeRadio.contSubtypeSema(text, id);
    }
}
