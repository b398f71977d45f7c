package elsaRa.prinIterativeSu.proEntity;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int state) {
        if (state == AudioManager.AUDIOFOCUS_LOSS) {
            GameHelper.dispatchOnUi(new AudioLossTask(this));
        } else if (state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            GameHelper.dispatchOnUi(new PauseAudioTask(this));
        } else if (state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            GameHelper.dispatchOnUi(new ResetStateTask(this));
        } else if (state == AudioManager.AUDIOFOCUS_GAIN) {
            GameHelper.dispatchOnUi(new AudioResumeTask(this));
        }
    }
}
