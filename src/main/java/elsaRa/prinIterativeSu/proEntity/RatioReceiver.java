package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RatioReceiver extends BroadcastReceiver {
    public float ratio = 0f;

    @Override
    public void onReceive(Context context, Intent intent) {
        updateRatio(intent);
    }

    /** Stores the ratio of two int extras, clamped to [0, 1]. */
    public void updateRatio(Intent intent) {
        if (intent != null) {
            float rawRatio = intent.getIntExtra(StringDecryptor.decryptWithMiddleSeed(new byte[0], (byte) 93, new byte[0]), 0) * 1f / intent.getIntExtra(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x5d, new byte[]{}), 1);
            ratio = Math.min(Math.max(rawRatio, 0f), 1f);
        }
    }
}
