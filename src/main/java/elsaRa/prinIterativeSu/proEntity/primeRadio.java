/*
 * Posts text, boolean, float and log events to the engine as tasks through regiDesCh. It also
 * declares native methods with matching parameters. A lazily created list holds Runnables, which
 * runRunnables runs in insertion order on the calling thread.
 */
package elsaRa.prinIterativeSu.proEntity;

import java.util.ArrayList;

public class primeRadio {

    static native void funMacrPartial(String message, int code);

    static native void contSubtypeSema(String text, int id);

    static native void raiNamespaceCache(String name, int id, int type, boolean value, float amount, boolean system);

    static native void datagramSav(String name, int id, int type, float amount, boolean system);

    /**
     * Created by the first addRunnable; removeRunnable and runRunnables do nothing while it is
     * null.
     */
    private static ArrayList<Runnable> runnables;

    public static void addRunnable(Runnable r) {
        if (runnables == null) runnables = new ArrayList<>();
        runnables.add(r);
    }

    public static void postText(String text, int id) {

        regiDesCh.dispatchToEngine(new TextEventTask(text, id));
    }

    public static void postBoolEvent(String name, int id, int type, boolean value, float amount, boolean system) {

        regiDesCh.dispatchToEngine(new BoolEventTask(name, id, type, value, amount, system));
    }

    public static void postFloatEvent(String name, int id, int type, float amount, boolean system) {

        regiDesCh.dispatchToEngine(new FloatEventTask(name, id, type, amount, system));
    }

    public static void postLog(String message, int code) {
        regiDesCh.dispatchToEngine(new LogMessageTask(message, code));
    }

    public static void removeRunnable(Runnable r) {
        if (runnables == null) return;
        // remove(Object) deletes only the first matching entry, so a runnable added twice remains
        // once.
        runnables.remove(r);
    }

    public static void runRunnables() {

        if (runnables == null) return;

        int count = runnables.size();

        // Runs the runnables in the order they were added, synchronously on the caller's thread.
        for (int i = 0; i < count; i++) {
            primeRadio.runnables.get(i).run();
        }
    }


}
