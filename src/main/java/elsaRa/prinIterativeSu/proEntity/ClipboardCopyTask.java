package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.content.ClipData;
import android.content.ClipboardManager;

class ClipboardCopyTask implements Runnable {
    final String text;

    ClipboardCopyTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) regiDesCh.getAppContext().getSystemService(StringDecryptor.decryptWithSeed((byte) 0x23, new byte[]{}, new byte[]{}));
        ClipData clip = ClipData.newPlainText(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x23), text);
        clipboard.setPrimaryClip(clip);
    }
}
