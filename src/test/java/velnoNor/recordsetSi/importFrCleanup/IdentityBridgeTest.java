package velnoNor.recordsetSi.importFrCleanup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.logging.SdkState;
import elsaRa.prinIterativeSu.proEntity.creaPrSplitter;
import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.lifetimeCoDed.startup.constraintMe.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IdentityBridgeTest {

    @Test
    public void initPostsTheDeviceIdAndTokenAndTheSettersStoreTheIds() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-42");
        creaPrSplitter activity = Robolectric.buildActivity(creaPrSplitter.class).setup().get();

        bracPrinterStre.init(activity);
        bracPrinterStre.disRefl("user-1");
        bracPrinterStre.equRandomPalette("session-1");
        bracPrinterStre.marshalOpaRobust("app-1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("dev-42", SdkState.getDeviceId());
        assertEquals(coverDereference.getInstallToken(), SdkState.getToken());
        assertEquals("user-1", SdkState.getUserId());
        assertEquals("session-1", SdkState.getSessionId());
        assertEquals("app-1", SdkState.getAppId());
    }
}
