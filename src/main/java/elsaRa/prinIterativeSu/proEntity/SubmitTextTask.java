package elsaRa.prinIterativeSu.proEntity;

class SubmitTextTask implements Runnable {

    final softwareScopePr owner;
    final String text;

    SubmitTextTask(softwareScopePr owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        softwareScopePr.screenComputer(text);
    }
}
