/*
 * Runnable wrapper that passes its stored prefix and scheme to creaBitmap.openPrefixedUrl when it
 * runs.
 */
package velnoNor.lifetimeCoDed.device;

class PrefixSchemeTask implements Runnable {
    final String prefix;
    final String scheme;

    PrefixSchemeTask(String prefix, String scheme) {
        this.prefix = prefix;
        this.scheme = scheme;
    }

    public void run() {
        creaBitmap.openPrefixedUrl(prefix, scheme);
    }
}
