/*
 * Two reassignable public static int values, in a class that cannot be instantiated.
 */
package velnoNor.optionInstance.imageCache;

public final class IdHolder
{
    public static int idA = 2131362570;
    public static int idB = 2131362569;

    private IdHolder()
    {
        // empty-constructor
    }

}
