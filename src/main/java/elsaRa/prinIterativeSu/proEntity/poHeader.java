/*
 * Manages video player views inside a FrameLayout, keyed by integer id. Static send methods pack a
 * command code, the id and any argument into a Message for the shared handler. The package-private
 * instance methods carry out each command on the player found in a SparseArray, ignoring ids with
 * no player. requestId hands out ids in order and queues creation of the view, and player events
 * return to the engine through PlayerHostCallback. A poHeader must be constructed before any send
 * method runs, since the constructor creates the handler.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.graphics.Rect;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class poHeader {

    /**
     * Event id sent to the engine for each player by resetAllViews.
     */
    static final int EVENT_VIEW_RESET = 1000;

    /**
     * Command codes placed in msg.what. Each send method sets one of them, with the player id in
     * arg1.
     */
    static final int MSG_CREATE_VIEW = 0;

    static final int MSG_REMOVE_VIEW = 1;

    static final int MSG_SET_SOURCE = 2;

    static final int MSG_SET_RECT = 3;

    static final int MSG_START_VIEW = 4;

    static final int MSG_PAUSE_VIEW = 5;

    static final int MSG_UNLOAD_VIEW = 6;

    static final int MSG_RESUME_VIEW = 7;

    static final int MSG_SEEK_VIEW = 8;

    static final int MSG_SET_VISIBLE = 9;

    static final int MSG_MUTE_VIEW = 10;

    static final int MSG_SET_ENABLED = 11;

    static final int MSG_UPDATE_VIEW_MODE = 12;

    /**
     * Next id from requestId. It only increments, so ids of removed views are not handed out
     * again.
     */
    private static int messageCounter = 0;

    /**
     * Static and replaced by each new poHeader, so messages go to the newest instance's handler;
     * it stays null until one is constructed.
     */
    static WeakHeaderHandler handler;

    creaPrSplitter activity = null;
    
    private FrameLayout layout = null;

    private SparseArray<VideoPlayer> players = null;

    /**
     * Attached to every player view in createView.
     */
    HostCallback callback = new PlayerHostCallback(this);

    poHeader(creaPrSplitter activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
        handler = new WeakHeaderHandler(this);
        this.players = new SparseArray<>();
    }

    /**
     * Booleans travel as arg2 set to 1 or 0; the other send methods with flags use the same
     * encoding.
     */
    public static void buildContext(int id, boolean enabled) {

        Message msg = new Message();

        msg.what = MSG_SET_ENABLED;

        msg.arg1 = id;

        if (enabled)
            msg.arg2 = 1;
        else
            msg.arg2 = 0;

        handler.sendMessage(msg);
    }

    public static void sendSaveBenefit(int id, int position) {

        Message msg = new Message();

        msg.what = MSG_SEEK_VIEW;
        msg.arg1 = id;
        msg.arg2 = position;

        handler.sendMessage(msg);
    }

    public static void sendEqualizer(int id) {
        Message msg = new Message();
        msg.what = MSG_REMOVE_VIEW;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void sendFacility(int id) {
        Message msg = new Message();
        msg.what = MSG_PAUSE_VIEW;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void sendPlaybackMode(int id) {
        Message msg = new Message();
        msg.what = MSG_MUTE_VIEW;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    /**
     * The four edges travel as a Rect in obj.
     */
    public static void sendRect(int id, int left, int top, int right, int bottom) {
        Message msg = new Message();
        msg.what = MSG_SET_RECT;
        msg.arg1 = id;
        msg.obj = new Rect(left, top, right, bottom);

        handler.sendMessage(msg);
    }

    /**
     * The size travels as Rect(0, 0, width, height) in obj, and the fullscreen flag as arg2.
     */
    public static void sendViewMode(int id, boolean fullScreen, int width, int height) {

        Message msg = new Message();

        msg.what = MSG_UPDATE_VIEW_MODE;

        msg.arg1 = id;

        if (fullScreen)
            msg.arg2 = 1;
        else
            msg.arg2 = 0;

        msg.obj = new Rect(0, 0, width, height);

        handler.sendMessage(msg);
    }

    /**
     * kind reaches setViewSource, where 0 selects a file path and 1 a URL.
     */
    public static void sendText(int id, int kind, String source) {
        Message msg = new Message();
        msg.what = MSG_SET_SOURCE;
        msg.arg1 = id;
        msg.arg2 = kind;
        msg.obj = source;
        handler.sendMessage(msg);
    }

    public static void sendTagPersist(int id, boolean visible) {

        Message msg = new Message();

        msg.what = MSG_SET_VISIBLE;
        msg.arg1 = id;
        if (visible)
            msg.arg2 = 1;
        else
            msg.arg2 = 0;

        handler.sendMessage(msg);
    }

    public static void sendStatus(int id) {
        Message msg = new Message();
        msg.what = MSG_RESUME_VIEW;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void sendOverloadBack(int id) {
        Message msg = new Message();
        msg.what = MSG_START_VIEW;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void sendOverloadBackUnused(int id) {
        Message msg = new Message();
        msg.what = MSG_UNLOAD_VIEW;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    /**
     * Returns the id and queues the view's creation. For example, the first call sends
     * MSG_CREATE_VIEW with arg1 0 and returns 0; the next call uses 1. Commands sent for the id
     * afterwards are queued behind the create message on the same handler.
     */
    public static int requestId() {
        Message msg = new Message();
        msg.what = MSG_CREATE_VIEW;
        msg.arg1 = messageCounter;
        handler.sendMessage(msg);
        return messageCounter++;
    }

    public static native void plaImag(int id, int value);

    /**
     * Adds the view at wrap-content size, places its surface on top with setZOrderOnTop, and
     * attaches the shared callback.
     */
    final void createView(int id) {

        VideoPlayer playerView = new VideoPlayer(activity, id);

        players.put(id, playerView);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(playerView, lp);
        playerView.setZOrderOnTop(true);
        playerView.setCallback(callback);
    }

    /**
     * Releases the player before removing it from the map and the layout; unknown ids are ignored.
     */
    final void removeView(int id) {

        VideoPlayer v = players.get(id);

        if (v != null) {
            v.release();
            players.remove(id);
            layout.removeView(v);
        }

    }

    final void setViewVisible(int id, boolean visible) {

        VideoPlayer v = players.get(id);
        if (v != null) {
            // Calls prepareView before showing the player. Hidden players are set to INVISIBLE, so
            // they keep their layout space.
            if (visible) {

                v.prepareView();
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns each player to non-fullscreen mode with zero size and sends one EVENT_VIEW_RESET per
     * id to the engine.
     */
    final void resetAllViews() {

        int count = players.size();

        for (int i = 0; i < count; i++) {

            int key = players.keyAt(i);
            VideoPlayer player = players.get(key);

            if (player != null) {
                player.setViewMode(false, 0, 0);
                activity.dispatchToEngine(new HostTask(this, key, EVENT_VIEW_RESET));
            }
        }
    }

    final void destroyAllViews() {
        // Iterates from the end because removeView deletes entries, which would shift later
        // indexes in a forward loop.
        for (int i = players.size() - 1; i >= 0; i--) {
            removeView(players.keyAt(i));
        }
    }

    final void startView(int id) {
        VideoPlayer v = players.get(id);
        if (v != null)
            v.start();
    }

    final void resumeView(int id) {
        VideoPlayer v = players.get(id);
        if (v != null)
            v.resumePlayback();
    }

    final void pauseView(int id) {
        VideoPlayer v = players.get(id);
        if (v != null)
            v.pause();
    }

    final void muteView(int id) {
        VideoPlayer v = players.get(id);
        if (v != null)
            v.mute();
    }

    final void unloadView(int id) {
        VideoPlayer v = players.get(id);
        if (v != null)
            v.unload();
    }

    final void setViewRect(int id, int x, int y, int w, int h) {
        VideoPlayer v = players.get(id);
        if (v != null)
            v.setRect(x, y, w, h);
    }

    final void setViewSource(int id, int kind, String source) {

        VideoPlayer v = players.get(id);

        if (v != null) {
            // Any kind other than 0 or 1 leaves the source unchanged.
            if (kind == 0)
                v.setVideoPath(source);
            else if (kind == 1)
                v.setVideoUrl(source);
        }
    }

    final void updateViewMode(int id, boolean fullScreen, int width, int height) {

        VideoPlayer v = players.get(id);

        if (v != null)
            v.setViewMode(fullScreen, width, height);
    }

    final void seekView(int id, int ms) {
        VideoPlayer v = players.get(id);
        if (v != null)
            v.seekTo(ms);
    }

    final void setViewEnabled(int id, boolean enabled) {
        VideoPlayer v = players.get(id);
        if (v != null)
            v.setPlayerEnabled(enabled);
    }
}
