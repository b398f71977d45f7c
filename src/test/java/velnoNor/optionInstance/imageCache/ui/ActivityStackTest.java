package velnoNor.optionInstance.imageCache.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void tracksActivitiesAsTheyStartAndEndAndKillAppFinishesThemAndExits() {
        ActivityStack stack = ActivityStack.getInstance();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), ActivityStack.getCurrentActivity());
        second.pause().stop().destroy();
        assertSame(first, ActivityStack.getCurrentActivity());

        boolean[] cleared = {false};
        stack.addStackListener(() -> cleared[0] = true);
        List<Integer> exits = new ArrayList<>();
        SecurityManager previous = System.getSecurityManager();
        SecurityManager guard = new SecurityManager() {
            public void checkPermission(Permission perm) { }
            public void checkPermission(Permission perm, Object context) { }
            public void checkExit(int status) { exits.add(status); throw new SecurityException("exit " + status); }
        };
        guard.checkPermission(new RuntimePermission("warm-up")); // links the overridden check before it guards
        System.setSecurityManager(guard);
        try {
            stack.killApp(RuntimeEnvironment.getApplication());
            fail("killApp returned");
        } catch (SecurityException expected) {
            // System.exit was reached
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(first.isFinishing());
        assertEquals(0, stack.size());
        assertTrue(cleared[0]);
        assertFalse(exits.isEmpty());
    }

    @Test
    public void finishTopActivityEndsTheLastOneAndDoesNothingWhenNoneIsThere() {
        ActivityStack stack = ActivityStack.getInstance();
        stack.finishAllActivities();
        stack.finishTopActivity();
        assertEquals(0, stack.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        stack.finishTopActivity();
        assertTrue(activity.isFinishing());
        assertEquals(0, stack.size());
    }
}
