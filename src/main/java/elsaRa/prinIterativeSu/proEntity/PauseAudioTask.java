package elsaRa.prinIterativeSu.proEntity;

class PauseAudioTask implements Runnable {

    final AudioFocusListener owner;

    PauseAudioTask(AudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AudioBridge.setFocusState(2);
        GameHelper.setPlaying(false);
    }
}
