/*
 * Declares one native method that returns an int for a given string.
 */
package elsaRa.prinIterativeSu.proEntity;

public class hanFu {
    public static native int preprocessorEquivalentCheck(String str);
}
