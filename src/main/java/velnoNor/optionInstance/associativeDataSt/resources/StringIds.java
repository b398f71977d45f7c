/*
 * Holds one reassignable public static int, in a class that cannot be instantiated.
 */
package velnoNor.optionInstance.associativeDataSt.resources;

public final class StringIds
{
    public static int appNameStringId       = 2131820632;

    private StringIds()
    {
        // empty-constructor
    }

}
