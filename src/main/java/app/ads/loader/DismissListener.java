package app.ads.loader;

/**
 * Told when a full-screen ad has closed, so that a show deferred while it was on screen can run.
 */
public interface DismissListener {
    void showPending();
}
