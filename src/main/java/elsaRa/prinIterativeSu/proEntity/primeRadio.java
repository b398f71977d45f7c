package elsaRa.prinIterativeSu.proEntity;

import java.util.ArrayList;

public class primeRadio {

    static native void funMacrPartial(String tag, int num);

    static native void contSubtypeSema(String tag, int num);

    static native void raiNamespaceCache(String tag, int id, int msg, boolean intr, float flt, boolean sys);

    static native void datagramSav(String tag, int id, int num, float flt, boolean sys);

    private static ArrayList<Runnable> runnables;

    public static void addRunnable(Runnable r) {
        if (runnables == null) runnables = new ArrayList<>();
        runnables.add(r);
    }

    public static void postText(String s, int id) {

        TextEventTask task = new TextEventTask(s, id);
        regiDesCh.dispatchToEngine(task);
    }

    public static void postBoolEvent(String name, int id, int type, boolean a, float b, boolean c) {

        BoolEventTask task = new BoolEventTask(name, id, type, a, b, c);
        regiDesCh.dispatchToEngine(task);
    }

    public static void postFloatEvent(String name, int id, int type, float b, boolean c) {

        DatagramTask task = new DatagramTask(name, id, type, b, c);
        regiDesCh.dispatchToEngine(task);
    }

    public static void postLog(String name, int id) {
        LogMessageTask task = new LogMessageTask(name, id);
        regiDesCh.dispatchToEngine(task);
    }

    public static void removeRunnable(Runnable r) {
        if (runnables == null) return;
        runnables.remove(r);
    }

    public static void runRunnables() {

        if (runnables == null) return;

        int count = runnables.size();

        for (int i = 0; i < count; i++) {
            primeRadio.runnables.get(i).run();
        }
    }


}
