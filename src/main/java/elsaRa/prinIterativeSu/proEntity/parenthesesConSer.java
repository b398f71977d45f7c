/*
 * GL renderer that drives native rendering and forwards input and lifecycle calls to native
 * methods. onSurfaceCreated passes the stored view size to native code, marks the surface ready,
 * and replays any resume or stop requested before then. onDrawFrame calls native frame code on
 * every unpaused frame, sleeping first only when a frame interval longer than the default is set.
 * Input methods drop events until the surface is ready, while resume and stop record pending
 * requests instead.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import engine.graphics.device.GlResources;
import app.core.device.orientation.OrientationController;

public class parenthesesConSer implements GLSurfaceView.Renderer {

    private static final String TAG = parenthesesConSer.class.getSimpleName();

    private static final long NANOS_PER_SECOND = 1_000_000_000L;
    private static final long NANOS_PER_MILLI = 1_000_000L;

    /**
     * Default interval of about 1/60 s. Any configured interval at or below this value turns
     * throttling off.
     */
    private static final long FRAME_INTERVAL_NS = 16_666_668L;   // 16.6 ms

    private static long frameIntervalNs = FRAME_INTERVAL_NS;

    /**
     * Converts seconds to nanoseconds. For example, 0.05f gives about 50,000,000 ns, above the
     * default, so onDrawFrame sleeps down to roughly 20 frames per second. The field is static, so
     * the value applies to every renderer.
     */
    public static void setFrameIntervalSeconds(float s) {
        frameIntervalNs = (long)(s * NANOS_PER_SECOND);
    }

    // ===================== 状态标志 =====================

    private boolean surfaceReady = false;

    private boolean paused = false;

    /**
     * When false, a resume made before the surface exists becomes a pending stop; stop() clears
     * it.
     */
    boolean viewAttached = false;

    /**
     * pendingStart and pendingStop are kept mutually exclusive and are replayed once by
     * onSurfaceCreated.
     */
    private boolean pendingStart = false;

    private boolean pendingStop = false;

    /**
     * Start time of the last throttled frame, reset when the surface is created.
     */
    private long lastFrameNanos;

    /**
     * Set by setViewSize; these values must be set before the surface is created to reach native
     * code.
     */
    private int viewWidth, viewHeight;

    // ===================== 事件回调 =====================

    VoidCallback listener;

    private static native void randomRel(int width, int height);
    private static native void conCoGr(int w, int h);
    private static native void constructorStacLi();
    private static native void dataSerial();
    private static native String heapImme();
    private static native void radioSourceInfo();
    private static native void delParEncl();

    private static native void moDispatch(int[] ids, float[] xs, float[] ys);
    private static native boolean maintainBit(int id, boolean pressed);
    private static native void cloArray(int id, float x, float y);
    private static native void diskPersIdentifier(int id, float x, float y);
    private static native void containmentEncapsulationCo(String s);

    private static native void recGetter(int[] ids, float[] xs, float[] ys);

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        // Clearing readiness first makes input and lifecycle calls during setup be dropped or
        // deferred until native code has the size.
        surfaceReady = false;

        // 通知 Native 层渲染尺寸
        randomRel(viewWidth, viewHeight);
        lastFrameNanos = System.nanoTime();
        surfaceReady = true;

        // The listener is notified on the current activity's UI thread through RenderAttachTask.
        if (listener != null) regiDesCh.getCurrentActivity().runOnUiThread(new RenderAttachTask(this));

        // After GL resources are initialized, a pending resume takes precedence over a pending
        // stop. Both flags are then cleared so the deferred request runs only once.
        GlResources.initialize();
        // 处理 start / stop
        if (pendingStart) resume(); else if (pendingStop) stop();
        pendingStart = false; pendingStop = false;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Native code receives the width and height reported back by OrientationController rather
        // than the raw callback values.
        OrientationController.updateScreenSize(width, height);
        conCoGr(
                OrientationController.getScreenWidth(),
                OrientationController.getScreenHeight()
        );
    }

    @Override
    public void onDrawFrame(GL10 gl) {

        if (paused) return;

        // At the default interval or a shorter one, the frame is drawn immediately: no sleep, and
        // lastFrameNanos is not updated.
        if (frameIntervalNs <= FRAME_INTERVAL_NS) {
            constructorStacLi();
            return;
        }

        // throttle to the configured frame interval
        long elapsed = System.nanoTime() - lastFrameNanos;

        // Sleeps the remaining time in whole milliseconds, truncated. With a 50 ms interval and
        // 12.4 ms elapsed, it sleeps 37 ms. An interrupted sleep is ignored.
        if (elapsed < frameIntervalNs) {
            try {
                Thread.sleep((frameIntervalNs - elapsed) / NANOS_PER_MILLI);
            } catch (Exception ignore) {
            }
        }

        // The timestamp is taken after the sleep, so the next interval is measured from this
        // frame's start.
        lastFrameNanos = System.nanoTime();
        constructorStacLi();
    }

    public void setPaused(boolean isPaused) {
        paused = isPaused;
    }

    // ===================== Java → Native =====================

    public void onMotionBatch(int[] ids, float[] xs, float[] ys) {
        // Motion, record, button and pointer input arriving before the surface is ready is
        // dropped, not queued.
        if (!surfaceReady) return;
        moDispatch(ids, xs, ys);
    }

    public void sampleRecord(int[] ids, float[] xs, float[] ys) {
        if (!surfaceReady) return;
        recGetter(ids, xs, ys);
    }

    public void pressButton(int id) {
        if (!surfaceReady) return;
        maintainBit(id, true);
    }

    public void releaseButton(int id) {
        if (!surfaceReady) return;
        maintainBit(id, false);
    }

    public void onPointerMove(int id, float x, float y) {
        if (!surfaceReady) return;
        cloArray(id, x, y);
    }

    public void onPointerUp(int id, float x, float y) {
        if (!surfaceReady) return;
        diskPersIdentifier(id, x, y);
    }

    /**
     * flushData, sendString, getHeapInfo and drawFrame call native code without checking
     * surfaceReady.
     */
    public void flushData() {
        dataSerial();
    }

    public void resume() {
        // Before the surface exists, a resume becomes a pending start. If the view is not
        // attached, it becomes a pending stop instead.
        if (!surfaceReady) {
            pendingStart = true;

            if (pendingStop) pendingStop = false;

            if(!viewAttached)
            {
                pendingStop = true;
                pendingStart = false;
            }
            return;
        }
        // regiDesCh is marked active before the native resume; stop clears it before the native
        // stop.
        regiDesCh.setActive(true);
        radioSourceInfo();
    }

    public void stop() {
        // A stop made before the surface exists replaces any pending start.
        if (!surfaceReady) {
            pendingStop = true;
            if (pendingStart) pendingStart = false;
            return;
        }

        // Clearing viewAttached makes a later resume issued before a new surface exists turn into
        // a pending stop.
        viewAttached = false;
        regiDesCh.setActive(false);
        delParEncl();
    }

    public void sendString(String text) {
        containmentEncapsulationCo(text);
    }

    // ===================== Getter / Setter =====================

    public String getHeapInfo() {
        return heapImme();
    }

    public void setViewSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;
    }

    public void drawFrame() {
        constructorStacLi();
    }

    // ===================== Callback Setters =====================

    public void setListener(VoidCallback v) {
        listener = v;
    }

}
