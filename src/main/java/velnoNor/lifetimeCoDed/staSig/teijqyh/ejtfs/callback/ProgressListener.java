package velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback;

public interface ProgressListener {
    void onProgress(long soFarBytes, long totalBytes);
}
