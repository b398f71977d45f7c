/*
 * Adds the keep-screen-on flag to one activity's window. ActivityStack.keepScreenOn runs one task
 * per tracked activity on that activity's UI thread.
 */
package velnoNor.optionInstance.imageCache.ui;

import android.app.Activity;
import android.view.WindowManager;

class KeepScreenOnTask implements Runnable
{
    final ActivityStack activityStack;
    final Activity      activity;

    KeepScreenOnTask(final ActivityStack activityStack, final Activity activity)
    {
        this.activityStack = activityStack;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
