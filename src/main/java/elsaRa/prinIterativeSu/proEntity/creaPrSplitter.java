package elsaRa.prinIterativeSu.proEntity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;

import app.core.device.orientation.OrientationController;
import velnoNor.lifetimeCoDed.staSig.taskqueue.TaskQueue;
import velnoNor.optionInstance.util.AppLogger;

/**
 * The engine activity: hosts the GL view that runs the native engine, the edit-box container and the
 * input bar. Work for the engine goes to the GL thread through {@link #queueEvent(Runnable)}.
 */
public class creaPrSplitter extends Activity implements Executor {

    private static final String logTag = creaPrSplitter.class.getSimpleName();

    public static creaPrSplitter instance;

    RootLayout container;

    poHeader header;

    staPat bridge;

    DataSource dataSource;

    String dataDir;

    private arguFuPrinter mainView;

    private parenthesesConSer renderer;

    /** The battery level, kept while an engine activity lives. */
    static final RatioReceiver battery = new RatioReceiver();

    public static Activity getInstance() {
        return instance;
    }

    public static Context currentContext() {
        return instance;
    }

    /** Sets the engine activity's sound to the media volume keys. */
    public static void prepare() {
        if (instance != null) {
            instance.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    /** The battery level for the engine, from 0 to 1. */
    public static float getBatteryLevel() {
        return battery.ratio;
    }

    /** The engine's frame interval, in milliseconds. */
    public static void setUpdateInterval(long intervalMs) {
        parenthesesConSer.setFrameIntervalSeconds(intervalMs / 1000f);
    }

    /** The engine's writable data directory. */
    final String engineDataDir() {
        return getFilesDir().getAbsolutePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        container = new RootLayout(this);
        renderer = new parenthesesConSer();
        mainView = new arguFuPrinter(this, renderer);
        container.addView(mainView.editText, new FrameLayout.LayoutParams(1, 1));
        container.addView(mainView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout barLayout = new RelativeLayout(this);
        container.addView(barLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);

        try {
            new softwareScopePr(this, barLayout);
        } catch (Throwable e) {
            AppLogger.warn(logTag, "input bar: " + e.getMessage());
        }
        try {
            registerReceiver(battery, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Throwable e) {
            AppLogger.warn(logTag, "battery: " + e.getMessage());
        }
        try {
            OrientationController.restoreState(this, savedInstanceState);
        } catch (Throwable e) {
            AppLogger.warn(logTag, "orientation: " + e.getMessage());
        }
        TaskQueue.enqueue(new InitTask(this), 40, true, true);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        TaskQueue.getInstance().start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainView.onResume();
        try {
            poDereference.requestFocus(this);
        } catch (Throwable e) {
            AppLogger.warn(logTag, "audio focus: " + e.getMessage());
        }
        try {
            OrientationController.registerSensor(this);
        } catch (Throwable e) {
            AppLogger.warn(logTag, "orientation: " + e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainView.onPause();
        try {
            poDereference.abandonFocus(this);
        } catch (Throwable e) {
            AppLogger.warn(logTag, "audio focus: " + e.getMessage());
        }
        try {
            OrientationController.unregisterSensor(this);
        } catch (Throwable e) {
            AppLogger.warn(logTag, "orientation: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        if (regiDesCh.activity == this) {
            regiDesCh.activity = null;
        }
        try {
            unregisterReceiver(battery);
        } catch (Throwable e) {
            AppLogger.warn(logTag, "battery: " + e.getMessage());
        }
    }

    /** Hides the system bars again, e.g. once the keyboard has closed. */
    final void refresh() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    final void onEditFinished() {
        refresh();
    }

    final void onKeyboardHidden() {
        refresh();
    }

    public arguFuPrinter getMainView() {
        return mainView;
    }

    /** The view that takes the engine's touch input. */
    final View getInputView() {
        return mainView;
    }

    /** Runs the task on the engine (GL) thread. */
    public void queueEvent(Runnable task) {
        mainView.queueEvent(task);
    }

    public void dispatchToEngine(Runnable task) {
        queueEvent(task);
    }

    @Override
    public void execute(Runnable task) {
        queueEvent(task);
    }
}
