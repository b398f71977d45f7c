/*
 * Two reassignable public static int values. The class cannot be instantiated.
 */
package velnoNor.optionInstance.imageCache;

public final class MiscStringIds
{
    public static int stringIdA = 2131886340;
    public static int stringIdB = 2131886545;

    private MiscStringIds()
    {
        // private constructor
    }

}
