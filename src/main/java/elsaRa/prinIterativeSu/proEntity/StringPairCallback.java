/*
 * Callback that takes two strings, named action and resultJson.
 */
package elsaRa.prinIterativeSu.proEntity;

public interface StringPairCallback {
    void accept(String action, String resultJson);
}
