/*
 * Has no members. Its private constructor only prevents instances.
 */
package velnoNor.optionInstance.associativeDataSt.resources;

public final class ResourceConstants
{
    private ResourceConstants()
    {
        // empty-constructor
    }

}
