package velnoNor.recordsetSi.instantiationFram;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Activity;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.lifetimeCoDed.staSig.events.EventHub;
import velnoNor.lifetimeCoDed.startup.constraintMe.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UsageStatsTrackerTest {

    @Test
    public void countsUsageAndSendsTheMilestonesOnTheNamedCounts() {
        coverDereference.init(RuntimeEnvironment.getApplication()); // the second launch of the app
        Robolectric.buildActivity(Activity.class).setup();
        List<Object> milestones = new ArrayList<>();
        List<Object> events = new ArrayList<>();
        List<Object> other = new ArrayList<>();
        EventHub.addNamedListener("test", milestones::add);
        EventHub.addTimeoutListener("test", events::add);
        EventHub.addRetryListener("test", n -> other.add("page" + n));
        EventHub.addHeaderListener("test", n -> other.add("tap" + n));
        EventHub.addLabelListener("test", s -> other.add("named " + s));

        UsageStatsTracker tracker = new UsageStatsTracker();
        tracker.onLaunch();
        assertEquals(0, milestones.size());
        tracker.onLaunch(); // two launches of a twice-launched app: one milestone
        tracker.onLaunch();
        assertEquals(1, milestones.size());

        for (int i = 0; i < 4; i++) {
            tracker.onEvent();
        }
        assertEquals(1, milestones.size());
        tracker.onEvent(); // the fifth event: the second milestone
        tracker.onEvent();
        assertEquals(2, milestones.size());
        assertEquals(List.of(1, 2, 3, 4, 5, 6), events);

        tracker.onPage();
        tracker.onTap();
        tracker.onNamedEvent("gems_100");
        tracker.onNamedEvent("");
        assertEquals(List.of("page1", "tap1", "named gems_100"), other);
    }
}
