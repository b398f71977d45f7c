/*
 * Receives each posted code and object on the main thread, via DispatchCallback.
 */
package velnoNor.lifetimeCoDed.staSig.formalPrSch;

public interface MessageListener {
    void onMessage(int code, Object obj);
}
