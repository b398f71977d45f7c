package velnoNor.lifetimeCoDed.staSig.events;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import velnoNor.lifetimeCoDed.startup.constraintMe.BaseApplication;
import velnoNor.optionInstance.imageCache.ui.ActivityStack;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TenjinTrackerTest {

    private static List<String> tenjin() {
        return ShadowLog.getLogsForTag("TenjinSDK").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void connectsOnStartReportsPurchasesWhenAllowedAndKeepsTheAttribution() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TenjinTracker.onActivityStart(activity);
        assertTrue(tenjin().contains("connect"));

        // the purchase setting (hidden name) holds the hidden value: the record becomes a transaction
        EventHub.dispatchRecord("gems_100", "purchase-json", "signature", 4.99, "USD");
        assertTrue(tenjin().contains("transaction gems_100 USD 1 4.99"));

        Bundle meta = new Bundle();
        meta.putString("", "off");
        app.getApplicationInfo().metaData = meta;
        EventHub.dispatchRecord("gems_500", "purchase-json", "signature", 9.99, "USD");
        assertFalse(tenjin().contains("transaction gems_500 USD 1 9.99"));

        long before = System.currentTimeMillis();
        TenjinTracker.getSdk().getAttributionInfo(new AttributionCallback());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TenjinTracker.initialized);
        assertTrue(TenjinTracker.startTimeMillis >= before);
    }

    @Test
    public void eventsWithNoActivityYetAreDroppedNotThrown() {
        ActivityStack.getInstance().finishAllActivities();
        TenjinTracker.sdkInstance = null;
        TenjinTracker.trackEvent("level_1");
        TenjinTracker.trackEventIfEnabled("level_2");
        assertFalse(tenjin().contains("eventWithName level_1"));
    }
}
