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
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        AppLogger.info(this.owner.tag, StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110) + i + StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110) + i2);
        this.owner.currentState = -1;
        this.owner.targetState = -1;
        if (this.owner.onErrorListener != null && this.owner.onErrorListener.onError(this.owner.mediaPlayer, i, i2)) {
            return true;
        }
        if (this.owner.getWindowToken() != null) {
            Resources resources = this.owner.context.getResources();
            int identifier;
            if (i == 200) {
                identifier = resources.getIdentifier(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110));
            } else {
                identifier = resources.getIdentifier(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110));
            }
            int identifier2 = resources.getIdentifier(StringDecryptor.decryptWithSeed((byte) 110, new byte[0], new byte[0]), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110));
            int identifier3 = resources.getIdentifier(StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110), StringDecryptor.decryptWithTrailingSeed(new byte[0], new byte[0], (byte) 110));
            new AlertDialog.Builder(this.owner.context).setTitle(resources.getString(identifier2)).setMessage(identifier).setPositiveButton(resources.getString(identifier3), new ErrorDialogClickListener(this)).setCancelable(false).show();
        }
        return true;
    }
}
