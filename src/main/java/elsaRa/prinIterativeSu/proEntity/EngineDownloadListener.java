package elsaRa.prinIterativeSu.proEntity;

/** Hands a download's progress and result to the engine on the engine (GL) thread. */
class EngineDownloadListener implements DownloadListener {

    @Override
    public void onProgress(int id, long read, long written, long total) {
        regiDesCh.dispatchToEngine(() -> tarPerformanceGam.onDownloadProgress(id, read, written, total));
    }

    @Override
    public void onResult(int id, int code, String error, byte[] data) {
        regiDesCh.dispatchToEngine(() -> tarPerformanceGam.onDownloadResult(id, code, error, data));
    }

    @Override
    public void onComplete() {
        // the result has already told the engine
    }
}
