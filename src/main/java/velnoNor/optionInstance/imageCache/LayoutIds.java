/*
 * Eleven public static int values grouped in one class. The fields are not final, so an assignment
 * anywhere changes what every reader sees. The private constructor prevents instances.
 */
package velnoNor.optionInstance.imageCache;

public final class LayoutIds
{
    public static int layoutIdA = 2131231079;
    public static int layoutIdB = 2131230809;
    public static int layoutIdC = 2131231364;
    public static int layoutIdD = 2131231358;
    public static int layoutIdE = 2131231078;
    public static int layoutIdF = 2131231365;
    public static int layoutIdG = 2131231087;
    public static int layoutIdH = 2131231359;
    public static int layoutIdI = 2131230975;
    public static int layoutIdJ = 2131231367;
    public static int layoutIdK = 2131231086;

    private LayoutIds()
    {
        // private constructor
    }

}
