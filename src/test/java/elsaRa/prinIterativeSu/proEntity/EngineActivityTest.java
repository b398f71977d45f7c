package elsaRa.prinIterativeSu.proEntity;

import static elsaRa.prinIterativeSu.proEntity.EngineCalls.calls;
import static elsaRa.prinIterativeSu.proEntity.EngineCalls.drain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import velnoNor.lifetimeCoDed.staSig.taskqueue.TaskQueue;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EngineCalls.Renderer.class, EngineCalls.EditBoxes.class, EngineCalls.Events.class,
        EngineCalls.Video.class, EngineCalls.Audio.class})
public class EngineActivityTest {
    private ActivityController<creaPrSplitter> controller;
    private creaPrSplitter activity;

    @Before
    public void start() throws Exception {
        TaskQueue.getInstance().clear();
        controller = Robolectric.buildActivity(creaPrSplitter.class).setup();
        activity = controller.get();
        ActivityStack.getInstance().pushActivity(activity);
        drain();
        calls.clear();
    }

    @After
    public void end() {
        ActivityStack.getInstance().removeActivity(activity);
        controller.pause().stop().destroy();
    }

    @Test
    public void activityBuildsTheEngineViewsAndPassesPauseAndResume() throws Exception {
        arguFuPrinter view = activity.getMainView();
        assertSame(activity.container, view.getParent());
        assertSame(activity.container, view.editText.getParent());
        assertNotNull(view.target);
        assertNotNull(activity.header);
        assertNotNull(activity.bridge);
        assertSame(activity, regiDesCh.getCurrentActivity());

        view.target.onSurfaceCreated(null, null);
        view.target.onSurfaceChanged(null, 480, 800);
        controller.pause();
        drain();
        assertFalse(regiDesCh.active);
        controller.resume();
        drain();
        assertTrue(regiDesCh.active);
        assertEquals(Arrays.asList("resume", "size 480x800", "pause", "resume"), calls);
    }

    @Test
    public void touchKeysAndTypedTextReachTheRenderer() throws Exception {
        arguFuPrinter view = activity.getMainView();
        view.target.onSurfaceCreated(null, null);
        calls.clear();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 20f, 0));
        }
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));

        // the IME service name is hidden (""), so the test's edit text gets the IME under that name
        Context ime = new ContextWrapper(activity) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(name.isEmpty() ? Context.INPUT_METHOD_SERVICE : name);
            }
        };
        EditText field = new EditText(ime);
        field.setText("abc");
        field.addTextChangedListener(new EditorWatcher(new InputHost() {
            public TextView getView() { return field; }
            public void deleteLast() { view.deleteLast(); }
            public void commitText(String text) { view.commitText(text); }
            public boolean requestFocus() { return view.requestFocus(); }
        }));
        field.setText("abx!");
        drain();
        assertEquals(Arrays.asList("down 0 10.0,20.0", "move 1", "up 0", "cancel 1", "key 4 true", "key 4 false",
                "delete", "typed x!"), calls);
    }

    @Test
    public void engineEditBoxesAreCreatedSetAndReportBack() throws Exception {
        int id = staPat.streContext(5, 6, 100, 40, 12f);
        HintTextView box = staPat.views.get(id);
        assertSame(activity.container, box.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) box.getLayoutParams();
        assertEquals(Arrays.asList(5, 6, 100, 40), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));

        staPat.callMet(id, "name");
        staPat.directiveProjectCompile(id, 255, 0, 0, 255);
        staPat.metIllinois(id, true);
        staPat.enumeratorsDelegate(id, "abc");
        staPat.mostPoMu(id, 1);
        assertEquals("name", box.getHint().toString());
        assertEquals(Color.RED, box.getCurrentHintTextColor());
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals("abc", box.getText().toString());
        assertEquals(1, box.getSelectionStart());

        assertTrue(box.requestFocus());
        drain();
        box.append("d");
        drain();
        activity.getMainView().requestFocus();
        drain();
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(Arrays.asList("gained " + id, "text " + id + " abcd", "lost " + id + " abcd 0"), calls);
    }

    @Test
    public void aPasswordBoxHidesItsTextInEveryInputMode() {
        int id = staPat.streContext(0, 0, 100, 40, 12f);
        HintTextView box = staPat.views.get(id);
        box.setText("1234");
        staPat.radiPart(id, 0);
        for (int mode = 0; mode < 7; mode++) {
            staPat.consSliderPlac(id, mode);
            assertSame("mode " + mode, PasswordTransformationMethod.getInstance(), box.getTransformationMethod());
        }
    }

    @Test
    public void engineVideoViewIsPlacedPlayedAndRemoved() throws Exception {
        int id = poHeader.requestId();
        poHeader.sendRect(id, 1, 2, 30, 40);
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayer player = (VideoPlayer) activity.container.getChildAt(activity.container.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getLayoutParams();
        assertEquals(Arrays.asList(1, 2, 30, 40), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));

        Uri video = Uri.parse("file:///video.mp4");
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(activity, video),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        new VideoSurfaceCallback(player).surfaceCreated(player.getHolder());
        poHeader.sendText(id, 0, video.toString());
        shadowOf(Looper.getMainLooper()).idle();
        poHeader.sendOverloadBack(id);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mediaPlayer.isPlaying());
        poHeader.sendFacility(id);
        poHeader.sendEqualizer(id);
        drain();
        assertNull(player.getParent());
        assertEquals(Arrays.asList("video " + id + " 0", "video " + id + " 1"), calls);
    }

    @Test
    public void audioFocusChangesReachTheEngineAndTheActiveFlag() throws Exception {
        AudioFocusListener listener = new AudioFocusListener();
        List<Boolean> active = new ArrayList<>();
        for (int change : new int[]{AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_GAIN,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_GAIN,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK}) {
            listener.onAudioFocusChange(change);
            drain();
            active.add(regiDesCh.active);
        }
        assertEquals(Arrays.asList(false, true, false, true, false), active);
        assertEquals(Arrays.asList("audio 1", "audio 0", "audio 2", "audio 0", "audio 3"), calls);
    }

    @Test
    public void engineEventsRunOnTheEngineThreadAndRunnablesListRuns() throws Exception {
        primeRadio.postText("a", 1);
        primeRadio.postBoolEvent("b", 2, 3, true, 0.5f, false);
        primeRadio.postFloatEvent("c", 4, 5, 1.5f, true);
        primeRadio.postLog("d", 6);
        drain();
        assertEquals(Arrays.asList("text a 1", "bool b true", "float c 1.5", "log d 6"), calls);

        List<String> ran = new ArrayList<>();
        Runnable first = () -> ran.add("first");
        Runnable second = () -> ran.add("second");
        primeRadio.addRunnable(first);
        primeRadio.addRunnable(second);
        primeRadio.removeRunnable(first);
        primeRadio.runRunnables();
        primeRadio.removeRunnable(second);
        assertEquals(Arrays.asList("second"), ran);
    }

    @Test
    public void engineKeyValueStoreOpensItsTable() {
        assertTrue(globalStac.databaseIden("engine.db", "kv"));
        SQLiteDatabase db = activity.openOrCreateDatabase("engine.db", Context.MODE_PRIVATE, null);
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[]{"kv"});
        assertEquals(1, tables.getCount());
        tables.close();
        db.close();
        globalStac.persComposition();
    }
}
