package velnoNor.lifetimeCoDed.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;
import java.io.File;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;
import velnoNor.lifetimeCoDed.staSig.taskqueue.TaskQueue;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;

/** Messages and dialogs reach the engine (its natives are recorded here) from the current engine activity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceBridgeTest.Natives.class, DeviceBridgeTest.DialogNatives.class})
public class DeviceBridgeTest {
    static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private ActivityController<creaPrSplitter> controller;

    @Implements(creaBitmap.class)
    public static class Natives {
        @Implementation protected static void callMessage(String message, String value) { calls.add(message + "=" + value); }
        @Implementation protected static void callSoftwareLoc(String text) { calls.add("clip " + text); }
    }

    @Implements(forwardOverrideCon.class)
    public static class DialogNatives {
        @Implementation protected static void memMacrAssign(int index, int button) { calls.add("button " + index + " " + button); }
    }

    @Before
    public void start() {
        calls.clear();
        TaskQueue.getInstance().clear(); // a fresh start-up queue, as in a new process
        controller = Robolectric.buildActivity(creaPrSplitter.class).setup();
        ActivityStack.getInstance().pushActivity(controller.get());
        shadowOf(Looper.getMainLooper()).idle(); // the engine's start-up tasks
        assertSame(controller.get(), elsaRa.prinIterativeSu.proEntity.regiDesCh.getCurrentActivity());
    }

    @After
    public void end() {
        ActivityStack.getInstance().removeActivity(controller.get());
        controller.pause().stop().destroy();
    }

    /** Runs the main looper, then waits until the engine thread has run what was queued before. */
    private static void drain() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        creaPrSplitter.instance.queueEvent(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesFromAnyThreadReachTheEngine() throws Exception {
        Thread sender = new Thread(() -> {
            creaBitmap.postMessage("ready");
            creaBitmap.postTitledMessage("shown", "slot");
        });
        sender.start();
        sender.join();
        drain();
        assertEquals(List.of("ready=", "shown=slot"), calls);
    }

    private static AlertDialog buildDialog(String title, String ok, String cancel) {
        forwardOverrideCon.deferArray(title);
        forwardOverrideCon.priPop("message of " + title);
        forwardOverrideCon.preCont(true);
        forwardOverrideCon.streDialogPara("default");
        forwardOverrideCon.chaStackRepresent(ok);
        forwardOverrideCon.bitwiseMeSearch(cancel);
        forwardOverrideCon.prePar();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void inputDialogReturnsTheTextAndReportsItsButtons() throws Exception {
        forwardOverrideCon.prCoButtons(4);
        drain();
        AlertDialog first = buildDialog("Name", "OK", "Cancel");
        assertEquals("Name", shadowOf(first).getTitle().toString());
        assertEquals("message of Name", shadowOf(first).getMessage().toString());
        EditText input = (EditText) forwardOverrideCon.inputView;
        assertEquals("default", input.getText().toString());
        input.setText("typed");
        assertEquals("typed", forwardOverrideCon.expressionArchitecturePa());
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drain();
        assertEquals(List.of("button 4 0"), calls);

        AlertDialog second = buildDialog("Again", "Yes", "No");
        assertNotSame(first, second);
        assertNotSame(input, forwardOverrideCon.inputView);
        assertEquals("Yes", second.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", second.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        drain();
        assertEquals(List.of("button 4 0", "button 4 2"), calls);
    }

    @Test
    public void deviceTasksRunOnTheCurrentActivity() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        creaBitmap.launchActivity("com.other", "com.other.Main");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ComponentName("com.other", "com.other.Main"), app.getNextStartedActivity().getComponent());
        UrlLauncher.openUrl("http://127.0.0.1/page");
        assertEquals(Uri.parse("http://127.0.0.1/page"), app.getNextStartedActivity().getData());

        List<String> steps = new ArrayList<>();
        coverDereference.setCallback(new ActionCallback() {
            @Override public void onConfirm() { steps.add("confirm"); }
            @Override public void onCancel() { steps.add("cancel"); }
            @Override public void onPrepare() { steps.add("prepare"); }
        });
        creaBitmap.showUpdateDialog();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(controller.get().getPackageManager().getApplicationLabel(controller.get().getApplicationInfo()),
                shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("prepare", "confirm"), steps);

        creaBitmap.saveImage(new File(controller.get().getCacheDir(), "none.png").getPath());
        drain();
        assertEquals(List.of("="), calls); // the save result goes to the engine
    }
}
