package velnoNor.lifetimeCoDed.startup.constraintMe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseApplicationTest {

    @Test
    public void launchesAreCountedAndSettingsReadBack() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.mainProcess);
        assertEquals(1, coverDereference.getLaunchCount());
        long first = coverDereference.getFirstLaunchTime();
        assertTrue(first > 0 && coverDereference.isInstalledWithinDay());

        coverDereference.init(app); // the next launch
        assertEquals(2, coverDereference.getLaunchCount());
        assertEquals(first, coverDereference.getFirstLaunchTime());

        app.getSharedPreferences("launch_facts", Context.MODE_PRIVATE).edit()
                .putLong("first_launch_time", first - 2 * 86400000L).commit();
        assertFalse(coverDereference.isInstalledWithinDay());

        Bundle metaData = new Bundle();
        metaData.putString("channel", "store");
        metaData.putInt("max", 3);
        app.getApplicationInfo().metaData = metaData;
        assertEquals("store", coverDereference.getSetting("channel"));
        assertEquals("", coverDereference.getSetting("missing"));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        activity.getApplicationInfo().metaData = metaData;
        assertEquals(Integer.valueOf(3), coverDereference.loadAppCounters(activity).get("max"));
        assertEquals(app.getString(app.getApplicationInfo().labelRes),
                coverDereference.getLocalizedSetting("app_name", app));
    }

    @Test
    public void activitiesAreTrackedThroughTheirLifecycle() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertSame(activity, ActivityStack.getCurrentActivity());
        assertSame(activity, BaseApplication.currentActivity);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        controller.pause().stop().destroy();
        assertFalse(ActivityStack.getInstance().size() > 0 && ActivityStack.getCurrentActivity() == activity);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
