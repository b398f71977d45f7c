/*
 * Contract for an object that reports whether it is showing and can be dismissed.
 */
package elsaRa.prinIterativeSu.proEntity;

public interface Dismissable {
    boolean isShowing();
    void dismiss();
}
