/*
 * Declares a final class that has no fields, methods or constructors of its own.
 */
package androidx.appcompat.widget;

public final class S09bli4R {
}
