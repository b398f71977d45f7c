/*
 * When run, passes clipboard text read by ClipboardReader to creaBitmap.callSoftwareLoc on the
 * thread that dispatchToEngine uses.
 */
package velnoNor.lifetimeCoDed.device;

class ClipboardDispatch implements Runnable {
    final ClipboardReader reader;
    final String text;

    ClipboardDispatch(ClipboardReader clipboardReader, String text) {
        this.reader = clipboardReader;
        this.text = text;
    }

    @Override
    public void run() {
        creaBitmap.callSoftwareLoc(this.text);
    }
}
