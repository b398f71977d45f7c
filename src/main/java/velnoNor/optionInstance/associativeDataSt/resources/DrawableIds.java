/*
 * Four public static int values that can be reassigned at run time. The private constructor blocks
 * instances.
 */
package velnoNor.optionInstance.associativeDataSt.resources;

public final class DrawableIds
{
    public static int iconDrawableA = 2131231362;
    public static int iconDrawableB = 2131231357;
    public static int iconDrawableC = 2131230949;
    public static int iconDrawableD = 2131231369;

    private DrawableIds()
    {
        // empty-constructor
    }

}
