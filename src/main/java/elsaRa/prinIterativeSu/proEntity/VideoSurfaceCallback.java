package elsaRa.prinIterativeSu.proEntity;

import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoPlayer _player;

    VideoSurfaceCallback(VideoPlayer videoPlayer) {
        this._player = videoPlayer;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        int obj = this._player.targetState == 3 ? 1 : 0;
        int i4 = (this._player.videoWidth == i2 && this._player.videoHeight == i3) ? 1 : 0;
        if (this._player.mediaPlayer != null && obj != 0 && i4 != 0) {
            if (this._player.seekWhenPrepared != 0) {
                this._player.seekTo(this._player.seekWhenPrepared);
            }
            this._player.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this._player.surfaceHolder = surfaceHolder;
        this._player.openVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this._player.surfaceHolder = null;
        this._player.release(true);
    }
}
