/*
 * Holds eighteen view resource ids as public static ints that any class can reassign. Because they
 * are not final, they are read at run time rather than inlined as constants, so an assignment
 * anywhere changes what every reader sees. The private constructor keeps the class from being
 * instantiated.
 */
package velnoNor.optionInstance.nw9ewiys6z;

public final class ViewIds {

    private ViewIds() {
    }

    public static int viewIdFirst = 0x7f0a01fe;

    public static int viewIdSecond = 0x7f0a02e3;

    public static int viewIdThird = 0x7f0a02e1;

    public static int viewIdFourth = 0x7f0a02dc;

    public static int viewIdFifth = 0x7f0a02dd;

    public static int viewIdSixth = 0x7f0a02e5;

    public static int viewIdSeventh = 0x7f0a034b;

    public static int viewIdEighth = 0x7f0a02e0;

    public static int viewIdNinth = 0x7f0a02df;

    public static int viewIdTenth = 0x7f0a02e2;

    public static int viewIdEleventh = 0x7f0a02db;

    public static int viewIdTwelfth = 0x7f0a01ff;

    public static int viewIdThirteenth = 0x7f0a02eb;

    public static int viewIdFourteenth = 0x7f0a03e2;

    public static int viewIdFifteenth = 0x7f0a02fd;

    public static int viewIdSixteenth = 0x7f0a02da;

    public static int viewIdSeventeenth = 0x7f0a02e4;

    public static int viewIdEighteenth = 0x7f0a02de;

}
