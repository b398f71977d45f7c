package velnoNor.optionInstance.associativeDataSt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import velnoNor.lifetimeCoDed.staSig.events.TenjinTracker;
import velnoNor.lifetimeCoDed.staSig.taskqueue.TaskQueue;
import velnoNor.lifetimeCoDed.startup.constraintMe.BaseApplication;
import velnoNor.optionInstance.invokeDeviceBe.AdModuleManager;
import velnoNor.optionInstance.util.AppLogger;

/** Starts the app as a user does: the launcher activity from the manifest, through its lifecycle; prints the log. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application app;
    private ActivityController<? extends Activity> controller;
    private HostActivity host;

    @Before
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        TaskQueue.getInstance().clear();
        app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(launcher, intent);
    }

    private void start() {
        host = (HostActivity) controller.setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdModuleManager.class.getName())) {
            calls.add(item.msg);
        }
        ShadowLog.clear();
        return calls;
    }

    @Test
    public void startsFromTheManifestAndSetsUpTheServices() {
        assertTrue(app instanceof BaseApplication);
        start();
        assertTrue(TaskQueue.isEmpty());
        assertTrue(adCalls().contains("resumeAll")); // deferred through the queue while it was busy
        assertSame(host, BillingController.activity);
        assertTrue(BillingController.initialized);
        assertNotNull(TenjinTracker.sdkInstance);
        assertSame(host, BaseApplication.currentActivity);
        assertNotNull(host.getMainView().getParent());
    }

    @Test
    public void lifecycleReachesTheAdModulesBillingAndTheEngine() {
        start();
        adCalls();
        controller.pause();
        assertEquals(List.of("pauseAll"), adCalls());
        controller.stop();
        assertTrue(host.stopped);
        assertTrue(adCalls().contains("stopAll"));
        controller.restart().start().resume();
        idle();
        assertFalse(host.stopped);
        assertTrue(AdModuleManager.sessionActive);
        assertTrue(adCalls().containsAll(List.of("destroyAll", "resumeAll")));
        controller.pause().stop().destroy();
        idle();
        assertFalse(AdModuleManager.sessionActive);
        assertFalse(BillingController.initialized);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backKeyShowsTheExitDialogThatCancelsOrEndsTheApp() {
        start();
        host.getMainView().requestFocus(); // other keys reach the engine view
        assertTrue(host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertFalse(host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        List<Integer> exits = new ArrayList<>();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new ExitGuard(exits));
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            fail("the app did not end");
        } catch (SecurityException expected) {
            // System.exit was reached
        } finally {
            System.setSecurityManager(previous);
        }
        assertFalse(exits.isEmpty());
        assertTrue(host.isFinishing());
    }

    /** Stops System.exit; kept out of Robolectric's instrumentation of this package. */
    @DoNotInstrument
    static class ExitGuard extends SecurityManager {
        final List<Integer> exits;
        ExitGuard(List<Integer> exits) { this.exits = exits; }
        @Override public void checkPermission(Permission perm) { }
        @Override public void checkPermission(Permission perm, Object context) { }
        @Override public void checkExit(int status) { exits.add(status); throw new SecurityException("exit " + status); }
    }

    @Test
    public void theFirstStartMarksTheInstallForTheNextStarts() throws Exception {
        Field fileLog = AppLogger.class.getDeclaredField("fileLog"); // one file log a process: drop an earlier test's
        fileLog.setAccessible(true);
        fileLog.set(null, null);
        File logFolder = new File(AppLogger.getBasePath(app));
        assertFalse(logFolder.exists());
        start();
        assertTrue(logFolder.isDirectory());
    }
}
