/*
 * Reads the text of the primary clipboard clip through the activity's clipboard service. It then
 * forwards that text through creaBitmap.dispatchToEngine, wrapped in a ClipboardDispatch.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.app.Activity;
import android.content.ClipboardManager;

class ClipboardReader implements Runnable {
    final Activity activity;

    ClipboardReader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stays empty when there is no clip or the first item has no text, so the dispatch always
        // carries a non-null string.
        String text = "";
        ClipboardManager clipboardManager = (ClipboardManager) this.activity.getSystemService(StringDecryptor.decode(new byte[]{}, (byte) 18, new byte[]{}));
        if (clipboardManager.hasPrimaryClip()) {
            // Non-text clips (e.g. URIs) have no text.
            CharSequence clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
            if (clipText != null) {
                text = clipText.toString();
            }
        }
        creaBitmap.dispatchToEngine(new ClipboardDispatch(this, text));
    }
}
