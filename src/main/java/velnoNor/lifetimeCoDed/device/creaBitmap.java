package velnoNor.lifetimeCoDed.device;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import elsaRa.prinIterativeSu.proEntity.regiDesCh;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;
import velnoNor.optionInstance.util.AppLogger;

/**
 * The bridge between the engine and the current activity: messages to the engine (on the engine thread),
 * the overlay (loading spinner, message and image notices over the activity), vibration patterns, the
 * clipboard, and the device tasks the engine asks for. The public statics are the engine's entry points.
 */
public class creaBitmap {
    private static final String logTag = creaBitmap.class.getSimpleName();

    /** The path prefix of files the engine hands over. */
    public static String relativePath = "";

    // overlay state
    static ViewGroup container;
    static View backgroundView;
    static View messageContainer;
    static View messageView;
    static View imageView;
    static View spinnerView;
    static boolean noticeShown;
    static boolean fadeOutReported;
    static AnimationCallback fallback;
    private static boolean autoHide;
    private static int hideDelayMillis = 2000;
    private static RelativeLayout rootLayout;

    // vibration state: the recorded pattern (pause, pulse, ...), its period and the delayed repeat
    static ArrayList<Long> patternSegments;
    static boolean patternClosed;
    static long firstPauseMillis;
    static long periodMillis;
    static long lastVibrationTime;
    static int patternIndex;
    static Runnable repeatTask;
    static Handler handler;

    /** Clipboard text back to the engine. */
    static native void callSoftwareLoc(String text);

    /** A message (and its value) to the engine. */
    static native void callMessage(String message, String value);

    public static Activity getActivity() {
        return ActivityStack.getCurrentActivity();
    }

    /** Runs the task on the engine thread. */
    public static void dispatchToEngine(Runnable task) {
        regiDesCh.runTask(task);
    }

    private static void runOnUi(Runnable task) {
        Activity activity = getActivity();
        if (activity == null) {
            AppLogger.warn(logTag, "no current activity");
            return;
        }
        activity.runOnUiThread(task);
    }

    public static void postMessage(String message) {
        postTitledMessage(message, "");
    }

    /** Posts the message and its value to the engine, from any thread. */
    public static void postTitledMessage(final String message, final String value) {
        AppLogger.info(logTag, "message " + message + " " + value);
        dispatchToEngine(new Runnable() {
            @Override
            public void run() {
                callMessage(message, value);
            }
        });
    }

    /** The layer over the current activity that overlays are added to. */
    public static RelativeLayout getRootLayout() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (rootLayout == null || rootLayout.getContext() != activity) {
            rootLayout = new RelativeLayout(activity);
            activity.addContentView(rootLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return rootLayout;
    }

    public static void setFallback(AnimationCallback callback) {
        fallback = callback;
    }

    public static boolean isAutoHide() {
        return autoHide;
    }

    /** Whether the loading spinner hides by itself, and after how long. */
    public static void configure(boolean hide, int delayMillis) {
        autoHide = hide;
        hideDelayMillis = delayMillis;
    }

    private static void addBackground(Activity activity) {
        container = getRootLayout();
        if (backgroundView == null) {
            backgroundView = new View(activity);
            backgroundView.setBackgroundColor(0x80000000);
            container.addView(backgroundView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static RelativeLayout.LayoutParams centered(int size) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    /** Shows the loading spinner over the current activity. */
    public static void showLoading() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (spinnerView != null) {
                    return;
                }
                addBackground(activity);
                AnimationDrawable drawable = new AnimationDrawable();
                drawable.addFrame(new ColorDrawable(Color.WHITE), 200);
                drawable.addFrame(new ColorDrawable(Color.GRAY), 200);
                drawable.setOneShot(false);
                ImageView spinner = new ImageView(activity);
                spinner.setImageDrawable(drawable);
                spinnerView = spinner;
                container.addView(spinner, centered(96));
                spinner.getViewTreeObserver().addOnGlobalLayoutListener(new AnimationLayoutListener(drawable));
                if (autoHide) {
                    handler().postDelayed(new HideSpinnerTask(), hideDelayMillis);
                }
            }
        });
    }

    /** Hides the loading spinner. */
    public static void hideLoading() {
        runOnUi(new HideSpinnerTask());
    }

    /** Fades the spinner out and removes it with the background. */
    static void hideSpinner() {
        if (spinnerView == null || container == null) {
            return;
        }
        Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(300);
        fadeOut.setAnimationListener(new ViewRemovalListener(spinnerView));
        spinnerView.startAnimation(fadeOut);
        spinnerView = null;
    }

    /** Shows a text notice over the current activity; it fades out after the hide delay. */
    public static void showNotice(final String text) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                FrameLayout frame = showFrame(activity);
                TextView textView = new TextView(activity);
                textView.setText(text);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                messageView = textView;
                container.addView(textView, centered(ViewGroup.LayoutParams.WRAP_CONTENT));
                frame.startAnimation(fadeIn(new FrameAnimationListener(frame)));
            }
        });
    }

    /** Shows the image at the path over the current activity; it fades out after the hide delay. */
    public static void showImageNotice(final String path) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                FrameLayout frame = showFrame(activity);
                ImageView image = new ImageView(activity);
                byte[] data = readBytes(path);
                if (data != null) {
                    image.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length));
                }
                imageView = image;
                container.addView(image, centered(ViewGroup.LayoutParams.WRAP_CONTENT));
                frame.startAnimation(fadeIn(new FadeAnimationListener(frame)));
            }
        });
    }

    private static FrameLayout showFrame(Activity activity) {
        addBackground(activity);
        fadeOutReported = false;
        noticeShown = false;
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(0xCC202020);
        messageContainer = frame;
        container.addView(frame, centered(ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    private static Animation fadeIn(Animation.AnimationListener listener) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        animation.setAnimationListener(listener);
        return animation;
    }

    /** After the hide delay, fades the frame and the view out and removes them. */
    static void scheduleFade(final FrameLayout layout, final View view) {
        handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation frameOut = new AlphaAnimation(1f, 0f);
                frameOut.setDuration(300);
                frameOut.setAnimationListener(new AnimationStartListener());
                Animation viewOut = new AlphaAnimation(1f, 0f);
                viewOut.setDuration(300);
                viewOut.setAnimationListener(new RemoveViewsAnimationListener(view));
                layout.startAnimation(frameOut);
                view.startAnimation(viewOut);
            }
        }, hideDelayMillis);
    }

    private static Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** The bytes of an image at a URL, a file path or an asset path; null when it cannot be read. */
    public static byte[] readBytes(String url) {
        try {
            InputStream in;
            if (url.contains("://")) {
                in = new URL(url).openStream();
            } else if (new File(url).isFile()) {
                in = new FileInputStream(url);
            } else {
                in = getActivity().getAssets().open(url);
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            AppLogger.warn(logTag, "readBytes " + url + ": " + e.getMessage());
            return null;
        }
    }

    /** Opens the address made of the prefix and the scheme part. */
    static void openPrefixedUrl(String prefix, String scheme) {
        AppLogger.info(logTag, "open " + prefix + scheme);
        UrlLauncher.openUrl(prefix + scheme);
    }

    // vibration: record a segment (pause before, pulse length), play, play after a delay, one pulse, stop
    public static void recordVibration(int pauseMillis, int pulseMillis) {
        runOnUi(new VibrationRecorder(pauseMillis, pulseMillis));
    }

    public static void vibrate(boolean repeat) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new VibrateTask(activity, repeat));
        }
    }

    public static void vibrateAfter(boolean repeat, long delayMillis) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new VibrationScheduler(activity, repeat, delayMillis));
        }
    }

    public static void vibrateOnce(long millis) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new VibrateOnceTask(activity, millis));
        }
    }

    public static void cancelVibration() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new VibratorCanceller(activity));
        }
    }

    // device tasks the engine asks for
    public static void readClipboard() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ClipboardReader(activity));
        }
    }

    public static void writeClipboard(String text) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ClipboardWriter(activity, text));
        }
    }

    public static void launchActivity(String packageName, String className) {
        runOnUi(new LaunchActivityTask(packageName, className));
    }

    public static void openScheme(String prefix, String scheme) {
        runOnUi(new PrefixSchemeTask(prefix, scheme));
    }

    public static void saveImage(String path) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SaveImageTask(activity, path));
        }
    }

    public static void showUpdateDialog() {
        runOnUi(new UpdateDialogTask());
    }

    /** Quits the app after a short wait. */
    public static void quitApp() {
        new Thread(new DelayedQuitTask()).start();
    }
}
