package elsaRa.prinIterativeSu.proEntity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records the engine's native calls (the natives are Robolectric no-ops) and waits for the GL thread. */
public class EngineCalls {
    static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    static void log(String call) {
        calls.add(call);
    }

    /** Runs the main looper, then waits until the GL thread has run what was queued before. */
    static void drain() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        creaPrSplitter.instance.queueEvent(done::countDown);
        if (!done.await(5, TimeUnit.SECONDS)) throw new AssertionError("GL thread stuck");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Implements(parenthesesConSer.class)
    public static class Renderer {
        @Implementation protected static void conCoGr(int w, int h) { log("size " + w + "x" + h); }
        @Implementation protected static void moDispatch(int[] ids, float[] xs, float[] ys) { log("move " + ids.length); }
        @Implementation protected static void recGetter(int[] ids, float[] xs, float[] ys) { log("cancel " + ids.length); }
        @Implementation protected static boolean maintainBit(int id, boolean pressed) { log("key " + id + " " + pressed); return true; }
        @Implementation protected static void cloArray(int id, float x, float y) { log("down " + id + " " + x + "," + y); }
        @Implementation protected static void diskPersIdentifier(int id, float x, float y) { log("up " + id); }
        @Implementation protected static void radioSourceInfo() { log("resume"); }
        @Implementation protected static void delParEncl() { log("pause"); }
        @Implementation protected static void dataSerial() { log("delete"); }
        @Implementation protected static void containmentEncapsulationCo(String s) { log("typed " + s); }
    }

    @Implements(staPat.class)
    public static class EditBoxes {
        @Implementation protected static void defGa(int id, String text) { log("text " + id + " " + text); }
        @Implementation protected static void packDisIntegrate(int id, String text, int action) { log("lost " + id + " " + text + " " + action); }
        @Implementation protected static void registerConsoleBene(int id) { log("gained " + id); }
    }

    @Implements(primeRadio.class)
    public static class Events {
        @Implementation protected static void contSubtypeSema(String tag, int num) { log("text " + tag + " " + num); }
        @Implementation protected static void raiNamespaceCache(String tag, int id, int msg, boolean b, float f, boolean s) { log("bool " + tag + " " + b); }
        @Implementation protected static void datagramSav(String tag, int id, int num, float f, boolean s) { log("float " + tag + " " + f); }
        @Implementation protected static void funMacrPartial(String tag, int num) { log("log " + tag + " " + num); }
    }

    @Implements(poHeader.class)
    public static class Video {
        @Implementation protected static void plaImag(int id, int event) { log("video " + id + " " + event); }
    }

    @Implements(poDereference.class)
    public static class Audio {
        @Implementation protected static void asseMuLaser(int type) { log("audio " + type); }
    }

    @Implements(tarPerformanceGam.class)
    public static class Downloads {
        static String thread() { return Thread.currentThread().getName().startsWith("GLThread") ? "gl" : "not gl"; }
        @Implementation protected static void onDownloadProgress(int id, long read, long written, long total) { log("progress " + id + " " + written + "/" + total + " " + thread()); }
        @Implementation protected static void onDownloadResult(int id, int code, String error, byte[] data) {
            log("result " + id + " " + code + " " + thread() + " " + (data == null ? null : new String(data)) + " " + error);
        }
    }
}
