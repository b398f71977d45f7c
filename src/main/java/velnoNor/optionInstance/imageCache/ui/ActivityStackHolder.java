/*
 * Holds the one ActivityStack, created when this class is first initialised through getInstance.
 */
package velnoNor.optionInstance.imageCache.ui;

class ActivityStackHolder
{
    static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStackHolder()
    {
        // empty-constructor
    }

}
