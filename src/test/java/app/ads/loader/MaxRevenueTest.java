package app.ads.loader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.applovin.mediation.MaxAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velnoNor.lifetimeCoDed.staSig.events.EventHub;

@RunWith(RobolectricTestRunner.class)
public class MaxRevenueTest {
    @Test
    public void paidRevenueReachesTheRecordListeners() {
        final List<Double> revenues = new ArrayList<>();
        EventHub.addRecordListener("test", record -> revenues.add(record.revenue));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PaidRevenueListener(new MaxAdManager(), activity).onAdRevenuePaid(new MaxAd() {
            @Override public String getAdUnitId() { return "unit"; }
            @Override public String getNetworkName() { return "net"; }
            @Override public double getRevenue() { return 0.25; }
        });
        assertEquals(1, revenues.size());
        assertEquals(0.25, revenues.get(0), 0.0);
    }
}
