/*
 * Public final class that declares no fields, constructors or methods.
 */
package elsaRa.prinIterativeSu.proEntity;

public final class EmptyMarker {
}
