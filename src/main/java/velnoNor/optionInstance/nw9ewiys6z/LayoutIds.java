/*
 * Holds seven layout resource ids as non-final static ints, so readers get whatever value was last
 * assigned rather than a constant inlined at compile time.
 */
package velnoNor.optionInstance.nw9ewiys6z;

public final class LayoutIds {

    private LayoutIds() {
    }

    public static int layoutIdFirst = 0x7f0d0050;

    public static int layoutIdSecond = 0x7f0d0045;

    public static int layoutIdThird = 0x7f0d0048;

    public static int layoutIdFourth = 0x7f0d0053;

    public static int layoutIdFifth = 0x7f0d0051;

    public static int layoutIdSixth = 0x7f0d0052;

    public static int layoutIdSeventh = 0x7f0d004f;

}
