package elsaRa.prinIterativeSu.proEntity;

import android.content.DialogInterface;

/** Closing the playback error dialog ends the video for the engine. */
class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final PlayerErrorListener owner;

    ErrorDialogClickListener(PlayerErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.notifyEvent(VideoPlayer.EVENT_COMPLETED);
    }
}
