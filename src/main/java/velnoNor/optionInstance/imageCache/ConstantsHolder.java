/*
 * An empty class whose private constructor prevents instances.
 */
package velnoNor.optionInstance.imageCache;

public final class ConstantsHolder
{
    private ConstantsHolder()
    {
        // private constructor
    }

}
