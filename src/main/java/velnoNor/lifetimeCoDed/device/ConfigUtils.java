/*
 * Has no members; the private constructor keeps it from being instantiated.
 */
package velnoNor.lifetimeCoDed.device;

public final class ConfigUtils {

    private ConfigUtils() {
    }

}
