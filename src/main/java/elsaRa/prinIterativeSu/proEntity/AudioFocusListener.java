/*
 * Turns Android audio focus changes into tasks queued through regiDesCh.dispatchToEngine, one task
 * per state, each holding this listener as its owner.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int state) {
        // Any focus value besides these four, such as AUDIOFOCUS_GAIN_TRANSIENT, is ignored.
        if (state == AudioManager.AUDIOFOCUS_LOSS) {
            regiDesCh.dispatchToEngine(new AudioLossTask(this));
        } else if (state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            regiDesCh.dispatchToEngine(new PauseAudioTask(this));
        } else if (state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            regiDesCh.dispatchToEngine(new AudioDuckTask(this));
        } else if (state == AudioManager.AUDIOFOCUS_GAIN) {
            regiDesCh.dispatchToEngine(new AudioResumeTask(this));
        }
    }
}
