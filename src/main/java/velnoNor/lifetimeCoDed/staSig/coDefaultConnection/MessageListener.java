package velnoNor.lifetimeCoDed.staSig.coDefaultConnection;

/** Told of a message (a server response) from the configuration connection. */
public interface MessageListener {
    void onMessage(String message);
}
