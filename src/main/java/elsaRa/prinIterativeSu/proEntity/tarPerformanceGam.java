package elsaRa.prinIterativeSu.proEntity;

/** The engine's download subsystem: made ready when the engine activity starts. */
class tarPerformanceGam {

    static CallRegistry registry;

    static final DownloadListener listener = new EngineDownloadListener();

    static native void onDownloadProgress(int id, long read, long written, long total);

    static native void onDownloadResult(int id, int code, String error, byte[] data);

    static void init(creaPrSplitter activity) {
        if (registry == null) {
            registry = new CallRegistry();
        }
    }

    /** Downloads {@code url} into the file {@code path}, or into bytes when the path is empty. */
    public static void startDownload(int id, String url, String path) {
        try {
            new DownloadTask(id, url, path, listener).start(registry);
        } catch (IllegalArgumentException e) {
            listener.onResult(id, 0, e.toString(), null);
        }
    }

    public static void cancelDownload(int id) {
        registry.cancel(id);
    }

    public static void cancelAllDownloads() {
        registry.cancelAll();
    }
}
