package elsaRa.prinIterativeSu.proEntity;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import velnoNor.optionInstance.util.AppLogger;

/** A video view that the engine places over the GL view; its events go back to the engine. */
class VideoPlayer extends SurfaceView {

    static final int EVENT_PLAYING = 0;
    static final int EVENT_PAUSED = 1;
    static final int EVENT_STOPPED = 2;
    static final int EVENT_COMPLETED = 3;
    static final int EVENT_CLICKED = 5;

    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_COMPLETED = 5;

    final String tag = VideoPlayer.class.getSimpleName();
    final Context context;
    final int id;
    int currentState = STATE_IDLE;
    int targetState = STATE_IDLE;
    MediaPlayer mediaPlayer;
    MediaPlayer.OnErrorListener onErrorListener;
    MediaPlayer.OnPreparedListener onPreparedListener;
    int videoWidth;
    int videoHeight;
    int seekWhenPrepared;
    SurfaceHolder surfaceHolder;
    private HostCallback callback;
    private String path;
    private boolean touchEnabled = true;
    private int left, top, width, height;

    VideoPlayer(creaPrSplitter activity, int id) {
        super(activity);
        this.context = activity;
        this.id = id;
        getHolder().addCallback(new VideoSurfaceCallback(this));
    }

    void setCallback(HostCallback callback) {
        this.callback = callback;
    }

    void notifyEvent(int event) {
        if (callback != null) {
            callback.onHostEvent(id, event);
        }
    }

    /** A video file path or asset name. */
    void setVideoPath(String videoPath) {
        path = videoPath;
        seekWhenPrepared = 0;
        openVideo();
    }

    /** A video URL. */
    void setVideoUrl(String url) {
        setVideoPath(url);
    }

    void openVideo() {
        if (path == null || surfaceHolder == null) {
            return;
        }
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
            mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
            mediaPlayer.setOnCompletionListener(mp -> {
                currentState = STATE_COMPLETED;
                targetState = STATE_COMPLETED;
                notifyEvent(EVENT_COMPLETED);
            });
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setDataSource(context, Uri.parse(path));
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            AppLogger.warn(tag, e.getMessage());
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
        }
    }

    private boolean inPlaybackState() {
        return mediaPlayer != null && currentState >= STATE_PREPARED;
    }

    void prepareView() {
        if (mediaPlayer == null) {
            openVideo();
        }
    }

    void start() {
        if (inPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            notifyEvent(EVENT_PLAYING);
        }
        targetState = STATE_PLAYING;
    }

    void pause() {
        if (inPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            notifyEvent(EVENT_PAUSED);
        }
        targetState = STATE_PAUSED;
    }

    void resumePlayback() {
        if (currentState == STATE_PAUSED) {
            start();
        }
    }

    void unload() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            release(true);
            notifyEvent(EVENT_STOPPED);
        }
    }

    void mute() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    void seekTo(int ms) {
        if (inPlaybackState()) {
            mediaPlayer.seekTo(ms);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = ms;
        }
    }

    void setPlayerEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    void setRect(int x, int y, int w, int h) {
        left = x;
        top = y;
        width = w;
        height = h;
        place(x, y, w, h);
    }

    /** Full screen at the given size, or back to the engine's rect. */
    void setViewMode(boolean fullScreen, int w, int h) {
        if (fullScreen) {
            place(0, 0, w, h);
        } else {
            place(left, top, width, height);
        }
    }

    private void place(int x, int y, int w, int h) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        setLayoutParams(params);
    }

    void applyVideoSize() {
        getHolder().setFixedSize(videoWidth, videoHeight);
    }

    void release() {
        release(true);
    }

    void release(boolean clearTarget) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTarget) {
                targetState = STATE_IDLE;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled && event.getActionMasked() == MotionEvent.ACTION_UP) {
            notifyEvent(EVENT_CLICKED);
        }
        return true;
    }
}
