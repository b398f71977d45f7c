/*
 * Wraps a task so that, whichever thread runs it, it moves to the given Activity's UI thread and
 * runs the task there if the task is non-null.
 */
package velnoNor.recordsetSi.importFrCleanup;

import android.app.Activity;

class ActivityRunnable implements Runnable {
    final Activity activity;
    final Runnable task;

    ActivityRunnable(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.task = runnable;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityRunnable.this.task != null) {
                    ActivityRunnable.this.task.run();
                }
            }
        });
    }
}
