package velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.progress;

public interface ProgressTarget {
    int getId();

    boolean isCleared();

    void updateProgress(int progress);

    void setVisibility(int visibility);
}
