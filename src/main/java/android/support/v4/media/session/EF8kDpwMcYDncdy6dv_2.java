/*
 * Declares a final class that has no fields, methods or constructors of its own.
 */
package android.support.v4.media.session;

public final class EF8kDpwMcYDncdy6dv_2 {
}
