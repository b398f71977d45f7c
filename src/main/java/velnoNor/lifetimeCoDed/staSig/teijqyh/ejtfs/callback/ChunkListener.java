package velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback;

public interface ChunkListener {
    void onChunk(long currentBytes, long totalBytes, int percent);
}
