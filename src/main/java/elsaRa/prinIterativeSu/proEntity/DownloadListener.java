package elsaRa.prinIterativeSu.proEntity;

/** What a download reports: progress, then its result (an error text, or the bytes when not saved to a file). */
interface DownloadListener {
    void onProgress(int id, long read, long written, long total);

    void onResult(int id, int code, String error, byte[] data);

    void onComplete();
}
