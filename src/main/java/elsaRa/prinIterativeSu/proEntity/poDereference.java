/*
 * Requests and abandons audio focus for the music stream using one shared static focus listener.
 * After abandoning, it logs whether the release was granted and then posts a FocusReleaseTask to
 * the engine. It also declares a native method taking a type.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.content.Context;
import android.media.AudioManager;

import velnoNor.optionInstance.util.AppLogger;

class poDereference {

    private static final String TAG = poDereference.class.getSimpleName();

    /**
     * These values match AudioManager's STREAM_MUSIC, AUDIOFOCUS_GAIN and
     * AUDIOFOCUS_GAIN_TRANSIENT constants.
     */
    private static final int STREAM_MUSIC = 3;

    private static final int AUDIOFOCUS_GAIN = 1;

    private static final int AUDIOFOCUS_GAIN_TRANSIENT = 2;

    private static final int FOCUS_NONE = AudioManager.AUDIOFOCUS_NONE;

    /**
     * The same listener instance is passed to both request and abandon, so the release matches the
     * earlier request.
     */
    private static AudioManager.OnAudioFocusChangeListener focusListener;

    static {
        focusListener = new AudioFocusListener();
    }

    /**
     * Returns true only when focus is granted; any other request result gives false.
     */
    static boolean requestFocus(Context ctx) {
        AudioManager am = (AudioManager) ctx.getSystemService(StringDecryptor.decryptWithSeed((byte) 116, new byte[]{}, new byte[]{}));
        int result = am.requestAudioFocus(focusListener, STREAM_MUSIC, AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    static void abandonFocus(Context ctx) {

        AudioManager am = (AudioManager) ctx.getSystemService(StringDecryptor.decryptWithSeed((byte) 116, new byte[]{}, new byte[]{}));

        int result = am.abandonAudioFocus(focusListener);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            AppLogger.info(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 116));
        } else {
            AppLogger.warn(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 116));
        }

        // The engine is notified whatever result abandonAudioFocus returned.
        regiDesCh.dispatchToEngine(new FocusReleaseTask());
    }

    static native void asseMuLaser(int type);
}
