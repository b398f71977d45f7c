package velnoNor.lifetimeCoDed.staSig.events;

/**
 * Container for mediation ad network data: network name and ad payload.
 */
public class MediationAdInfo {
    public String networkName;    // Mediation network identifier
    public Object payload;        // Ad impression data passed to the Tenjin SDK
}
