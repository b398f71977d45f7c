/*
 * Completes a VideoPlayer's preparation. It marks the player prepared and notifies the player's
 * own listener. It then records the video size, applies any pending seek, resizes the view when
 * the size is known, and starts playback if the requested target state is playing.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.media.MediaPlayer;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayer videoView;

    MediaPreparedListener(VideoPlayer videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.videoView.currentState = VideoPlayer.STATE_PREPARED;
        if (this.videoView.onPreparedListener != null)
            this.videoView.onPreparedListener.onPrepared(this.videoView.mediaPlayer);
        this.videoView.videoWidth = mp.getVideoWidth();
        this.videoView.videoHeight = mp.getVideoHeight();
        int seekToPosition = this.videoView.seekWhenPrepared;
        // A value of zero means there is no pending seek.
        if (seekToPosition != 0)
            this.videoView.seekTo(seekToPosition);

        if (this.videoView.videoWidth != 0 && this.videoView.videoHeight != 0)
            this.videoView.applyVideoSize();

        // 目标状态为播放时开始播放
        if (this.videoView.targetState == VideoPlayer.STATE_PLAYING) {
            this.videoView.start();
        }
    }
}
