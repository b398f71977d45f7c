/*
 * A holder with a private constructor and no fields.
 */
package velnoNor.optionInstance.nw9ewiys6z;

public final class StyleIds {

    private StyleIds() {
    }

}
