package app.config;

/**
 * App build configuration.
 */
public final class BuildConfig {

    public static final boolean debugEnabled = false;
    public static final String applicationId = "com.example.app";
    public static final String flavor = "google";
    public static final String buildType = "release";
    public static final String versionName = "1.1.3";
    public static final int versionCode = 4;
}
