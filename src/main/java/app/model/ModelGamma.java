/*
 * Declares a final class that has no fields, methods or constructors of its own.
 */
package app.model;

public final class ModelGamma {
}
