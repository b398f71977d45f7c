/*
 * Declares a final class that has no fields, methods or constructors of its own.
 */
package app.reserved;

public final class ReservedHolder {
}
