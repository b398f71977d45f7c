package elsaRa.prinIterativeSu.proEntity;

class PostTextUpdateTask implements Runnable {
    final softwareScopePr panel;
    final String text;

    PostTextUpdateTask(softwareScopePr panel, String text) {
        this.panel = panel;
        this.text = text;
    }

    @Override
    public void run() {
        softwareScopePr.disInfr(text);
    }
}
