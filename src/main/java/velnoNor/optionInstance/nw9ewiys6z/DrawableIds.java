/*
 * Holds four drawable resource ids as non-final static ints, read at run time rather than inlined.
 */
package velnoNor.optionInstance.nw9ewiys6z;

public final class DrawableIds {

    private DrawableIds() {
    }

    public static int drawableIdFirst = 0x7f080284;

    public static int drawableIdSecond = 0x7f080283;

    public static int drawableIdThird = 0x7f080285;

    public static int drawableIdFourth = 0x7f08005a;

}
