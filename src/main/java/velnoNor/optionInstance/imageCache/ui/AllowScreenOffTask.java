/*
 * Clears the keep-screen-on flag on one activity's window, so the screen may turn off again.
 * ActivityStack.allowScreenOff builds one task per tracked activity and runs it on that activity's
 * UI thread.
 */
package velnoNor.optionInstance.imageCache.ui;

import android.app.Activity;
import android.view.WindowManager;

class AllowScreenOffTask implements Runnable
{
    final ActivityStack activityStack;
    final Activity      activity;

    AllowScreenOffTask(final ActivityStack activityStack, final Activity activity)
    {
        this.activityStack = activityStack;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
