/*
 * Holds the single DialogUtils returned by DialogUtils.getInstance.
 */
package velnoNor.optionInstance.imageCache.ui;

class DialogUtilsHolder
{
    static final DialogUtils INSTANCE = new DialogUtils();

    private DialogUtilsHolder()
    {
        // empty-constructor
    }

}
