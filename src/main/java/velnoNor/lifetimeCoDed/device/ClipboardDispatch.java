package velnoNor.lifetimeCoDed.device;

class ClipboardDispatch implements Runnable {
    final ClipboardReader reader;
    final String text;

    ClipboardDispatch(ClipboardReader clipboardReader, String s) {
        this.reader = clipboardReader;
        this.text = s;
    }

    @Override
    public void run() {
        creaBitmap.callSoftwareLoc(this.text);
    }
}
