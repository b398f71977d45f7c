package elsaRa.prinIterativeSu.proEntity;

class PostTextTask implements Runnable {
    final softwareScopePr panel;
    final String text;

    PostTextTask(softwareScopePr panel, String text) {
        this.panel = panel;
        this.text = text;
    }

    @Override
    public void run() {
        softwareScopePr.paEffRe(text);
    }
}
