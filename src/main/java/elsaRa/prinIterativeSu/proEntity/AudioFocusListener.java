package elsaRa.prinIterativeSu.proEntity;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int state) {
        if (state == AudioManager.AUDIOFOCUS_LOSS) {
            regiDesCh.dispatchOnUi(new AudioLossTask(this));
        } else if (state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            regiDesCh.dispatchOnUi(new PauseAudioTask(this));
        } else if (state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            regiDesCh.dispatchOnUi(new ResetStateTask(this));
        } else if (state == AudioManager.AUDIOFOCUS_GAIN) {
            regiDesCh.dispatchOnUi(new AudioResumeTask(this));
        }
    }
}
