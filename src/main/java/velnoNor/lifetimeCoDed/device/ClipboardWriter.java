/*
 * Replaces the primary clipboard clip with the given text as an unlabelled plain-text clip, using
 * the clipboard service of the stored activity.
 */
package velnoNor.lifetimeCoDed.device;

import app.config.StringDecryptor;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

class ClipboardWriter implements Runnable {
    final Activity activity;
    final String text;

    ClipboardWriter(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        ((ClipboardManager) this.activity.getSystemService(StringDecryptor.decode(new byte[]{}, (byte) 18, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(null, this.text));
    }
}
