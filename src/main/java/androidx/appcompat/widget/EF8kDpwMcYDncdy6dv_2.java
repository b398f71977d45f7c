/*
 * Declares a final class that has no fields, methods or constructors of its own.
 */
package androidx.appcompat.widget;

public final class EF8kDpwMcYDncdy6dv_2 {
}
