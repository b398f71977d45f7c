/*
 * Tracks the app's open activities in one shared stack and acts on all of them at once: it
 * finishes them, sets or clears the keep-screen-on window flag, and kills the app. Callers push
 * and remove activities, and the top is the last one pushed. The single instance comes from
 * ActivityStackHolder, and the static getCurrentActivity, getActivity and current all return its
 * top. killApp finishes every activity, notifies the registered StackClearListeners, kills each
 * process whose name matches the package, then exits the VM.
 */
package velnoNor.optionInstance.imageCache.ui;

import app.config.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import velnoNor.optionInstance.util.AppLogger;

/**
 *
 * 1. 用栈来管理Activity
 * 2. pushActivity 添加Activity到栈
 * 3. finishAllActivities 结束所有Activity
 * 4. finishActivity 结束指定的Activity
 * 5. removeActivity 移除指定的Activity
 */
@SuppressLint("NamingConventionWarning")
public final class ActivityStack
{
    /**
     * Tag used when the screen-flag methods log a caught throwable.
     */
    private static final String                 logTag              =
            StringDecoder.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)'\u001c');

    /**
     * Static, so it is shared by every instance, while stackListeners below belongs to one
     * instance.
     */
    private static       Stack<Activity>        activities          = new Stack<Activity>();

    // set while the sensor must not turn the screen (read by OrientationHandler)
    public static boolean running;

    /**
     * LinkedHashSet notifies listeners in registration order and ignores a listener added twice.
     */
    private              Set<StackClearListener> stackListeners      = new LinkedHashSet<StackClearListener>();

    /**
     * Collects the pids of running processes whose name equals the package name exactly; names
     * that differ in any way are skipped. Returns an empty list when the iterator is null or
     * nothing matches.
     */
    private static List<Integer> getAppProcessIds(final Context context)
    {
        final List<Integer> matchingAppProcessIds = new ArrayList<Integer>();
        final Iterator<ActivityManager.RunningAppProcessInfo> processes = getRunningProcesses(context);

        if (null != processes)
        {
            final String appName = context.getPackageName();

            while (processes.hasNext())
            {
                final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = processes.next();
                if (true == runningAppProcessInfo.processName.equals(appName)) { matchingAppProcessIds.add(runningAppProcessInfo.pid); }
            }
        }

        return matchingAppProcessIds;
    }

    private void notifyStackCleared()
    {
        AppLogger.info(StringDecoder.decryptWithMiddleSeed(new byte[]{}, (byte)'\u001c',
                new byte[]{}));

        for (final StackClearListener stackListener : stackListeners) { stackListener.onStackCleared(); }
    }

    public static ActivityStack getInstance()
    {
        return ActivityStackHolder.INSTANCE;
    }

    private static Iterator<ActivityManager.RunningAppProcessInfo> getRunningProcesses(
            final Context context)
    {
        final ActivityManager                            manager  =
                (ActivityManager) context.getSystemService(StringDecoder.decryptWithMiddleSeed(
                        new byte[]{}, (byte)'\u001c', new byte[]{}));
        final List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // Returns null rather than an iterator for a null or empty list, and the caller checks for
        // that before iterating.
        return (null == processes || true == processes.isEmpty()) ? null : processes.iterator();
    }

    // 结束所有Activity
    public void finishAllActivities()
    {
        AppLogger.info(StringDecoder.decryptWithSeed((byte)'\u001c', new byte[]{},
                new byte[]{}));

        // Calls finish on each activity, then clears, so the stack is always empty afterwards.
        for (final Activity activity : activities) { activity.finish(); }

        activities.clear();
    }

    // 添加Activity到堆栈
    public void pushActivity(final Activity activity)
    {
        // Null is ignored. The same activity can be pushed more than once.
        if (null != activity) { activities.add(activity); }
    }

    // 获取当前Activity（堆栈中最后一个压入的）
    public Activity getTopActivity()
    {
        // Returns null on an empty stack instead of letting lastElement throw.
        return (true == activities.isEmpty()) ? null : activities.lastElement();
    }

    // the current activity, as the registry's other callers ask for it
    public static Activity getCurrentActivity()
    {
        return getInstance().getTopActivity();
    }

    /**
     * Aliases of getCurrentActivity. Like it, they return null when the stack is empty.
     */
    public static Activity getActivity() { return getCurrentActivity(); }

    public static Activity current() { return getCurrentActivity(); }

    // 结束当前Activity（堆栈中最后一个压入的）
    public void finishTopActivity()
    {
        final Activity activity = getTopActivity();
        // finishActivity ignores null, so on an empty stack this does nothing.
        finishActivity(activity);
    }

    public int size()
    {
        return activities.size();
    }

    public void killApp(final Context context)
    {
        AppLogger.info(StringDecoder.decryptWithSeed((byte)'\u001c', new byte[]{}, new byte[]{}));

        // Activities are finished and listeners notified before any process is killed. Any
        // exception along the way ends the VM with status -1 instead of 0.
        try
        {
            finishAllActivities();
            notifyStackCleared();

            // A pid of 0 is skipped.
            for (final int pid : getAppProcessIds(context))
            { if (0 != pid) { android.os.Process.killProcess(pid); }}

            AppLogger.info(StringDecoder.decryptWithTrailingSeed(new byte[]{}, new byte[]{},
                    (byte)'\u001c'));
            System.exit(0);

        } catch (final Exception e)
        {
            AppLogger.info(StringDecoder.decryptWithSeed((byte)'\u001c', new byte[]{},
                    new byte[]{}), e.getMessage());
            System.exit(-1);
        }
    }

    public void keepScreenOn()
    {
        try
        {
            for (final Activity activity : activities)
            {
                // Window flags are changed on each activity's UI thread. A throwable raised while
                // posting is logged and not rethrown, and it stops the loop for the remaining
                // activities.
                activity.runOnUiThread(new KeepScreenOnTask(this, activity));
            }

        } catch (final Throwable e)
        { AppLogger.warn(logTag, e.getMessage()); }
    }

    // 移除Activity
    public void removeActivity(final Activity activity)
    {
        // Stack.remove drops only the first matching entry, so an activity pushed twice stays in
        // once.
        if (null != activity) { activities.remove(activity); }
    }

    public void allowScreenOff()
    {
        try
        {
            for (final Activity activity : activities) { activity.runOnUiThread(new AllowScreenOffTask(this, activity)); }

        } catch (final Throwable e)
        { AppLogger.warn(logTag, e.getMessage()); }
    }

    // 查询Activity
    public Activity findActivity(final Class<?> cls)
    {
        // Compares exact classes, so subclasses do not match. Returns the first match counting
        // from the bottom of the stack, or null.
        for (final Activity activity : activities)
        { if (true == activity.getClass().equals(cls)) { return activity; }}

        return null;
    }

    public void finishActivities(final Class<?> cls)
    {
        // iterate over a copy, finishActivity removes from the stack
        for (final Activity activity : new ArrayList<Activity>(activities))
        {
            // Only activities whose class equals cls exactly are finished.
            if (true == activity.getClass().equals(cls)) { finishActivity(activity); }
        }
    }

    // 结束所有Activity, 除了cls类型
    public void finishAllExcept(final Class<?> cls)
    {
        // iterate over a copy, finishActivity removes from the stack
        for (final Activity activity : new ArrayList<Activity>(activities))
        {
            // Subclasses of cls are finished too, since only an exact class match is kept.
            if (false == activity.getClass().equals(cls)) { finishActivity(activity); }
        }
    }

    /**
     * Package-private so ActivityStackHolder can create the shared instance.
     */
    ActivityStack()
    {
        // empty-constructor
    }

    public void finishActivity(final Activity activity)
    {
        if (null != activity)
        {
            // Removes the first matching entry, then finishes that activity.
            activities.remove(activity);
            activity.finish();
        }
    }

    public void addStackListener(final StackClearListener listener)
    {
        // Listeners are notified only from killApp, after all activities are finished.
        stackListeners.add(listener);
    }

}
