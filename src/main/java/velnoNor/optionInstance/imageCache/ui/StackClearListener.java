/*
 * Callback run by ActivityStack.killApp after every activity is finished and before any process is
 * killed.
 */
package velnoNor.optionInstance.imageCache.ui;

public interface StackClearListener
{
    void onStackCleared();
}
