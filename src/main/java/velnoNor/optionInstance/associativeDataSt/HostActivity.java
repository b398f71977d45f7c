/*
 * Hosts the app's screen and drives its startup. On create it starts tracking, registers a stack
 * listener and queues startup tasks; the lifecycle callbacks then pause, resume, restart and
 * release ad modules and billing. Most callbacks act at once only when TaskQueue is empty.
 * Otherwise they enqueue a task object built with this activity, so the work waits behind queued
 * startup work. The stopped and skipRestart flags are shared between onStop, onRestart and those
 * tasks, and onDestroy ends the app's processes.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;

import app.ads.loader.AdController;
import velnoNor.lifetimeCoDed.staSig.taskqueue.TaskQueue;
import velnoNor.lifetimeCoDed.startup.constraintMe.AnalyticsManager;
import velnoNor.lifetimeCoDed.staSig.events.TenjinTracker;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.invokeDeviceBe.AdModuleManager;
import velnoNor.recordsetSi.importFrCleanup.bracPrinterStre;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

import java.util.List;

public class HostActivity extends creaPrSplitter {

    /**
     * Set true in onStop and cleared in onRestart; StopCheckTask, posted 200 ms after onStop, is
     * given this activity.
     */
    boolean stopped = false;

    /**
     * When true, onRestart only clears stopped and skips the restart work and initServices.
     */
    boolean skipRestart = false;

    private static final String logTag = StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{});

    /**
     * Sends an analytics event, initializes the data store, checks Play services for billing, then
     * stamps the ad session cooldown start with the current time before initServices bootstraps
     * the ad modules.
     */
    protected void completeStartup() {
        AppLogger.debug(logTag, StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));
        AnalyticsManager.getInstance().sendEventWithContext(getApplicationContext(), StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -7, new byte[]{}), StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));
        initDataStore();
        BillingController.checkPlayServices(this);

        AdController.setSessionCooldownStart(System.currentTimeMillis());
        initServices();
    }

    /**
     * Bootstraps ad modules against whichever activity ActivityStack reports as current, not
     * necessarily this instance. Any exception is logged as a warning and swallowed, so a failing
     * ad module does not stop the caller.
     */
    final void initServices() {
        try {
            AppLogger.debug(logTag, StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));
            AdModuleManager.bootstrapDelegation(ActivityStack.getCurrentActivity());
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
        }

    }

    /**
     * Stops all ad modules, then calls BillingController.doNothing; onStop runs this directly or
     * defers it through a queued HostReleaseTask.
     */
    final void releaseServices() {
        AppLogger.debug(logTag, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -7));
        AdModuleManager.stopAll();
        BillingController.doNothing();
    }

    /**
     * AnalyticsInitTask is enqueued with priority 1, and InitTask at PRIORITY_LOW_MID with both
     * extra flags true.
     */
    public void scheduleTasks() {
        TaskQueue.enqueue(new AnalyticsInitTask(this), 1);
        TaskQueue.enqueue(new InitTask(this), TaskQueue.PRIORITY_LOW_MID, true, true);
    }

    /**
     * The analytics event goes out before bracPrinterStre is initialized with this activity.
     */
    protected void initDataStore() {
        AnalyticsManager.getInstance().sendEventWithContext(getApplicationContext(), StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -7, new byte[]{}), StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -7, new byte[]{}));
        bracPrinterStre.init(this);
    }

    // Kills every other running process of this app, then this one.
    private void killAppProcesses() {
        try {
            ActivityManager activityManager = (ActivityManager) this.getSystemService(StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));
            List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

            // If getRunningAppProcesses returns null, the loop throws and the empty catch swallows
            // it, skipping only the other processes.
            for (ActivityManager.RunningAppProcessInfo process : procList) {
                if (process.pid != android.os.Process.myPid()) {
                    android.os.Process.killProcess(process.pid);
                }
            }
        } catch (Exception e) {
        }
        // Sits outside the try so this process is killed even when listing or killing the others
        // failed; skipping our own pid in the loop keeps this kill last.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only a BACK key-down logs, sends the analytics event and shows the confirm dialog, so
        // the matching key-up does not show it again.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            AnalyticsManager.getInstance().sendEventWithContext(getApplicationContext(), logTag, StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));
            AppLogger.info(logTag, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -7));
            ConfirmDialog.getInstance().showDialog(this);

        }

        // BACK events, down and up, never reach super.dispatchKeyEvent, so the superclass's back
        // handling does not run and false is returned for them; other keys go to the superclass.
        return event.getKeyCode() != KeyEvent.KEYCODE_BACK && super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // BillingController sees the result first; the superclass gets it only when billing did
        // not consume it.
        boolean consumed = BillingController.handleActivityResult(requestCode, resultCode, data);
        if (!consumed) {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLogger.debug(logTag, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -7));
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().sendEventWithContext(this.getApplicationContext(), StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -7, new byte[]{}), StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));

        // Catching Throwable means even an Error from the tracker is logged and onCreate carries
        // on.
        try {
            TenjinTracker.onActivityStart(this);
        } catch (Throwable e) {
            AppLogger.warn(logTag, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -7) + e.getMessage());
        }

        escaHandlerRegister.onActivityAttached(this);
        this.getWindow().setBackgroundDrawableResource(android.R.color.black);

        // A new RegistryListener is added every time onCreate runs.
        ActivityStack.getInstance().addStackListener(new RegistryListener());

        // scheduleTasks runs after the window background and stack listener are set up.
        this.scheduleTasks();
        AppLogger.debug(logTag, StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onDestroy() {
        AppLogger.debug(logTag, StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));
        super.onDestroy();
        AdModuleManager.initializeModules();
        // Billing is disposed before killAppProcesses, which must stay last because it ends this
        // process and nothing after it would run.
        BillingController.disposeBilling();

        killAppProcesses();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first launched the
        // activity.
        this.setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.debug(logTag, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -7));
        // With an empty queue, ad modules pause at once; otherwise ModulePauseTask is queued with
        // priority 1010 and a false flag.
        if (TaskQueue.isEmpty()) {
            AppLogger.debug(logTag, StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));
            AdModuleManager.pauseAll();
        } else {
            AppLogger.debug(logTag, StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) -7));
            TaskQueue.enqueue(new ModulePauseTask(this), 1010, false);
        }

        // The tracker stop and the view refresh each have their own try, so one failing does not
        // skip the other.
        try {
            TenjinTracker.onActivityStop(this);
        } catch (Throwable e) {
            AppLogger.warn(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -7, new byte[]{}) + e.getMessage());
        }

        try {
            escaHandlerRegister.refreshView();
        } catch (Throwable e) {
            AppLogger.warn(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -7, new byte[]{}) + e.getMessage());
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppLogger.info(logTag, StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));
        // stopped is cleared before the skipRestart check, so it resets even when the restart work
        // is skipped.
        this.stopped = false;
        if (!this.skipRestart) {
            // formalPrSch is called with a null second argument.
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -7, new byte[]{}), null);
            if (TaskQueue.isEmpty()) {
                this.initServices();
            } else {
                TaskQueue.enqueue(new InitServicesTask(this), TaskQueue.PRIORITY_MID_LOW, false, true);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.debug(logTag, StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));

        // Same pattern as onPause: resume now on an empty queue, otherwise queue ModuleResumeTask
        // at PRIORITY_MEDIUM_HIGH.
        if (TaskQueue.isEmpty()) {
            AdModuleManager.resumeAll();
        } else {
            TaskQueue.enqueue(new ModuleResumeTask(this), TaskQueue.PRIORITY_MEDIUM_HIGH, false, true);
        }

        try {
            TenjinTracker.onActivityResume(this);
        } catch (Throwable e) {
            AppLogger.warn(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -7, new byte[]{}) + e.getMessage());
        }

        try {
            escaHandlerRegister.onBootstrap();
        } catch (Throwable e) {
            AppLogger.warn(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -7, new byte[]{}) + e.getMessage());
        }

    }

    @Override
    protected void onStart() {
        AppLogger.debug(logTag, StringDecryptor.decryptKeyFirst((byte) -7, new byte[]{}, new byte[]{}));
        super.onStart();

        // With an empty queue, onStart calls AdModuleManager.destroyAll and
        // BillingController.noOpTask directly; otherwise it queues RefreshTask at
        // PRIORITY_MEDIUM_LOW.
        if (TaskQueue.isEmpty()) {
            AdModuleManager.destroyAll();
            BillingController.noOpTask();
        } else {
            TaskQueue.enqueue(new RefreshTask(this), TaskQueue.PRIORITY_MEDIUM_LOW, false, true);
        }

    }

    @Override
    protected void onStop() {
        AppLogger.debug(logTag, StringDecryptor.decryptKeyMiddle(new byte[]{}, (byte) -7, new byte[]{}));
        super.onStop();
        // stopped is set before StopCheckTask is posted, so 200 ms later it is still true unless
        // onRestart cleared it in between.
        this.stopped = true;

        // A Handler built with no Looper argument binds to the calling thread's looper, which here
        // is the main thread.
        new Handler().postDelayed(new StopCheckTask(this), 200L);

        if (TaskQueue.isEmpty()) {
            releaseServices();
        } else {
            // When startup work is still queued, HostReleaseTask takes priority 2000 with a false
            // flag instead of releasing now.
            TaskQueue.enqueue(new HostReleaseTask(this), 2000, false);
        }

    }

}
