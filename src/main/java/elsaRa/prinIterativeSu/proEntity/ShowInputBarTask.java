package elsaRa.prinIterativeSu.proEntity;

class ShowInputBarTask implements Runnable {

    final String text;
    final int maxLength;
    final boolean multiLine;
    final boolean showing;
    final String imeAction;
    final String inputType;

    ShowInputBarTask(String text, int maxLength, boolean multiLine,
                      boolean showing, String imeAction, String inputType) {
        this.text = text;
        this.maxLength = maxLength;
        this.multiLine = multiLine;
        this.showing = showing;
        this.imeAction = imeAction;
        this.inputType = inputType;
    }

    @Override
    public void run() {
        softwareScopePr.instance.setTextAndLayout(text, maxLength, multiLine, showing, imeAction, inputType);
    }
}
