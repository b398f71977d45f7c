/*
 * Binds a VideoPlayer to its surface. Creation stores the holder and opens the video, destruction
 * clears the holder and releases the player, and a size change can start playback.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoPlayer player;

    VideoSurfaceCallback(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        boolean wantsPlaying = this.player.targetState == VideoPlayer.STATE_PLAYING;
        boolean sizeMatches = this.player.videoWidth == width && this.player.videoHeight == height;
        // Playback starts only when a player exists, the target is STATE_PLAYING and the surface
        // matches the video size; a seekWhenPrepared of 0 means there is no pending seek.
        if (this.player.mediaPlayer != null && wantsPlaying && sizeMatches) {
            if (this.player.seekWhenPrepared != 0) {
                this.player.seekTo(this.player.seekWhenPrepared);
            }
            this.player.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.player.surfaceHolder = surfaceHolder;
        this.player.openVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.player.surfaceHolder = null;
        this.player.release(true);
    }
}
