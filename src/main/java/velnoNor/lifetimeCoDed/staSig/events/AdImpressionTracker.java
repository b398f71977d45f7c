package velnoNor.lifetimeCoDed.staSig.events;

import app.config.StringDecryptor;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Handles ad impression events from the mediation platforms.
 */
class AdImpressionTracker implements Consumer<MediationAdInfo> {

    /**
     * Tracks the ad impression based on the mediation platform.
     * 
     * @param adInfo Mediation ad information containing network name and payload
     */
    @Override
    public void accept(MediationAdInfo adInfo) {
        TenjinSDK sdk = TenjinTracker.getSdk();
        
        // Check which mediation platform this ad came from
        if (adInfo.networkName.equals(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0xFA))) {
            // Track AppLovin mediation ad impression
            sdk.eventAdImpressionAppLovin(adInfo.payload);
            
            // Log AppLovin impression event
            AppLogger.debug(
                StringDecryptor.decryptKeyFirst((byte) 0xFA, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0xFA)
            );
            
        } else if (adInfo.networkName.equals(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 0xFA))) {
            // Track TopOn mediation ad impression
            sdk.eventAdImpressionTopOn(adInfo.payload);
            
            // Log TopOn impression event
            AppLogger.debug(
                StringDecryptor.decryptKeyFirst((byte) 0xFA, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptKeyFirst((byte) 0xFA, new byte[]{}, new byte[]{})
            );
        }
    }
}
