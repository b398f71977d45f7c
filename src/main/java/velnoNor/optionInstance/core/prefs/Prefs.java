package velnoNor.optionInstance.core.prefs;

import velnoNor.optionInstance.config.RemoteConfig;
import velnoNor.optionInstance.config.SecurePreferences;

// the settings files by name: the same stores that RemoteConfig hands out
public class Prefs {

    // keys and text values are stored obfuscated (XorBase64Codec)
    public static boolean isKeyMappingEnabled() {
        return true;
    }

    public static SecurePreferences getPrefs(String name) {
        return RemoteConfig.getSecurePrefs(name);
    }
}
