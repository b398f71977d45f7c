/*
 * Holds twelve fixed integers in public static fields. The fields are not final, so an assignment
 * anywhere changes what every reader sees. The private constructor keeps the class from being
 * instantiated.
 */
package velnoNor.optionInstance.associativeDataSt.resources;

public final class ColorIds
{
    public static int colorA = 2131099778;
    public static int colorB = 2131099777;
    public static int colorC = 2131100040;
    public static int colorD = 2131100141;
    public static int colorE = 2131099775;
    public static int colorF = 2131100142;
    public static int colorG = 2131099779;
    public static int colorH = 2131099776;
    public static int colorI = 2131099741;
    public static int colorJ = 2131100081;
    public static int colorK = 2131099739;
    public static int colorL = 2131099882;

    private ColorIds()
    {
        // empty-constructor
    }

}
