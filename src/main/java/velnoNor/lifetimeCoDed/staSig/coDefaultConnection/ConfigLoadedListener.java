package velnoNor.lifetimeCoDed.staSig.coDefaultConnection;

/** Told when the remote configuration has been loaded. */
public interface ConfigLoadedListener {
    void onConfigLoaded();
}
