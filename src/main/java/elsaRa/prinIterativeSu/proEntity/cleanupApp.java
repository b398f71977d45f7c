package elsaRa.prinIterativeSu.proEntity;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

/** Plays a short tone: frequency (Hz), length (s) and volume (0..1), after a delay (ms). */
class cleanupApp {

    private static final int SAMPLE_RATE = 22050;

    static void blPareImplicit(float frequency, float seconds, float volume, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> play(frequency, seconds, volume), delayMs);
    }

    private static void play(float frequency, float seconds, float volume) {
        int count = Math.max(1, (int) (SAMPLE_RATE * seconds));
        short[] samples = new short[count];
        for (int i = 0; i < count; i++) {
            samples[i] = (short) (Math.sin(2 * Math.PI * i * frequency / SAMPLE_RATE) * volume * Short.MAX_VALUE);
        }
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, count * 2, AudioTrack.MODE_STATIC);
        track.write(samples, 0, count);
        track.play();
    }
}
