/*
 * Handles MediaPlayer errors for a VideoPlayer: it logs the what and extra codes, moves both
 * current and target state to STATE_ERROR, and lets the owner's onErrorListener claim the error.
 * If that listener is absent or returns false, and the player view has a window token, it shows an
 * alert that cannot be cancelled. The alert's title, message and button come from resources looked
 * up by name, and ErrorDialogClickListener handles the button.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.media.MediaPlayer;

import velnoNor.optionInstance.util.AppLogger;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayer owner;

    PlayerErrorListener(VideoPlayer videoPlayer) {
        this.owner = videoPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppLogger.info(this.owner.tag, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110) + what + StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110) + extra);
        // Setting the target state as well stops VideoSurfaceCallback from restarting playback,
        // since it starts only when the target is STATE_PLAYING.
        this.owner.currentState = VideoPlayer.STATE_ERROR;
        this.owner.targetState = VideoPlayer.STATE_ERROR;
        if (this.owner.onErrorListener != null && this.owner.onErrorListener.onError(this.owner.mediaPlayer, what, extra)) {
            return true;
        }
        if (this.owner.getWindowToken() != null) {
            Resources resources = this.owner.context.getResources();
            int messageId;
            if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                // getIdentifier returns 0 when a name is not found, and loading resource 0 throws
                // Resources.NotFoundException.
                messageId = resources.getIdentifier(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110));
            } else {
                messageId = resources.getIdentifier(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110));
            }
            int titleId = resources.getIdentifier(StringDecryptor.decryptWithSeed((byte) 110, new byte[0], new byte[0]), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110));
            int buttonId = resources.getIdentifier(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110));
            new AlertDialog.Builder(this.owner.context).setTitle(resources.getString(titleId)).setMessage(messageId).setPositiveButton(resources.getString(buttonId), new ErrorDialogClickListener(this)).setCancelable(false).show();
        }
        // Returning true marks the error handled, so MediaPlayer does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
