package velnoNor.lifetimeCoDed.staSig.featureDeduRoutine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkQueriesTest {

    @Test
    public void answersFromTheConnectivityServiceOfTheCurrentActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        assertTrue(infiniteInheritance.consEqua());
        // the connectivity service name of the transport queries is hidden ("" here): getSystemService("")
        // is null, so the WIFI/cellular/VPN answers and the polled state stay false even on wifi
        assertFalse(infiniteInheritance.defaDyna());
        assertFalse(infiniteInheritance.isVpnConnected());
        infiniteInheritance.onActivityCreated(activity, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(infiniteInheritance.memRval());
        assertTrue(infiniteInheritance.frGrouNa());

        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(infiniteInheritance.consEqua());
    }
}
