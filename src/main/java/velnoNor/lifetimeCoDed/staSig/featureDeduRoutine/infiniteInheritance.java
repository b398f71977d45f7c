/*
 * Static helpers check the network state of the current activity's application context. Transport
 * checks (Wi-Fi, cellular, VPN) all go through hasTransport, which reads the active network's
 * capabilities from ConnectivityManager. Once onActivityCreated runs, a main-looper Handler runs
 * PollingTask every POLL_INTERVAL_MS. Each poll stores the Wi-Fi result in the shared connected
 * field, which memRval returns without querying again. The lifecycle wrappers build a new
 * NetworkController on each call, using the flag from coverDereference, and invoke a single method
 * on it.
 */
package velnoNor.lifetimeCoDed.staSig.featureDeduRoutine;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.util.DeviceUtils;

public class infiniteInheritance {
    private static final String TAG = "infiniteInheritance";
    /**
     * PollingTask uses this as its repost delay, so 1000 ms gives one Wi-Fi check per second.
     */
    static final int POLL_INTERVAL_MS = 1000;

    /**
     * Cached result of the last poll. It is false until updateConnectionState first runs, and it
     * is written only there.
     */
    private static boolean connected;
    /**
     * Built on the main looper, so PollingTask and every state update run on the UI thread;
     * PollingTask reads this field directly to reschedule itself.
     */
    static Handler handler = new Handler(Looper.getMainLooper());

    public static boolean consEqua() {
        Activity activity = creaBitmap.getActivity();
        return DeviceUtils.isNetworkConnected(activity);
    }

    public static void crPr() {
        AppLogger.debug(TAG, StringDecryptor.decryptString((byte)0xf4, new byte[] {}, new byte[] {}));
        Activity activity = creaBitmap.getActivity();
        Context context = activity.getApplicationContext();
        String flagForw = coverDereference.getNetworkFlag();
        // A fresh controller is made on every call, so no controller state carries over between
        // crPr, desiSofArra, inteEnum and frGrouNa.
        new NetworkController(context, flagForw).start();
    }

    public static boolean defaDyna() {
        Activity activity = creaBitmap.getActivity();
        Context context = activity.getApplicationContext();
        // True only when the active network reports Wi-Fi transport; a device on cellular or
        // offline gives false.
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static void desiSofArra() {
        AppLogger.debug(TAG, StringDecryptor.decryptString((byte)0xf4, new byte[] {}, new byte[] {}));
        Activity activity = creaBitmap.getActivity();
        Context context = activity.getApplicationContext();
        String flagForw = coverDereference.getNetworkFlag();
        new NetworkController(context, flagForw).stop();
    }

    public static boolean frGrouNa() {
        Activity activity = creaBitmap.getActivity();
        Context context = activity.getApplicationContext();
        String flagForw = coverDereference.getNetworkFlag();
        return new NetworkController(context, flagForw).isActive();
    }

    public static void inteEnum() {
        AppLogger.debug(TAG, StringDecryptor.decodeString(new byte[] {}, (byte)0xf4, new byte[] {}));
        Activity activity = creaBitmap.getActivity();
        Context context = activity.getApplicationContext();
        String flagForw = coverDereference.getNetworkFlag();
        new NetworkController(context, flagForw).reset();
    }

    static boolean meLas() {
        Activity activity = creaBitmap.getActivity();
        Context context = activity.getApplicationContext();
        // Same capability lookup as defaDyna, but for cellular transport; the result is logged and
        // then returned.
        boolean isConnected = hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR);

        AppLogger.debug(
            TAG,
            StringDecryptor.decodeString(new byte[] {}, (byte)0xf4, new byte[] {}) + isConnected
        );

        return isConnected;
    }

    public static boolean memRval() {
        return connected;
    }

    private static boolean isNetworkType(Context context, int type) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(StringDecryptor.unmaskString(new byte[] {}, new byte[] {}, (byte)0xf4));
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            // Uses the older NetworkInfo type number: false when there is no active network or its
            // type differs.
            return networkInfo != null && networkInfo.getType() == type;
        } catch (Exception e) {
            AppLogger.warn(TAG, e.getMessage());
        }

        return false;
    }

    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Passing a null token drops every pending callback and message on this handler. A second
        // activity creation therefore restarts polling instead of running two PollingTask loops,
        // and the first poll runs without the one-second wait.
        handler.removeCallbacksAndMessages(null);
        handler.post(new PollingTask());
    }

    /**
     * Lint checks for API level and permissions are suppressed here; getActiveNetwork needs API 23
     * and the ACCESS_NETWORK_STATE permission.
     */
    @SuppressLint("NewApi,MissingPermission")
    private static boolean hasTransport(Context context, int kind) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(StringDecryptor.unmaskString(new byte[] {}, new byte[] {}, (byte)0xf4));
            Network network = connectivity.getActiveNetwork();
            NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
            // Null capabilities, as when there is no active network, count as no transport.
            return capabilities != null && capabilities.hasTransport(kind);
        } catch (Exception e) {
            // Any exception is logged and falls through to false, so callers cannot tell a failure
            // from a missing transport.
            AppLogger.warn(TAG, e.getMessage());
        }

        return false;
    }

    public static void updateConnectionState() {
        // Only Wi-Fi is polled; cellular or VPN connectivity never sets connected to true.
        connected = defaDyna();
    }

    public static boolean isDataSaverOn(Context context) {
        return NetworkController.isRestricted(context);
    }

    public static boolean isVpnConnected() {
        Activity activity = creaBitmap.getActivity();
        Context context = activity.getApplicationContext();
        boolean vpnAvailable = hasTransport(context, NetworkCapabilities.TRANSPORT_VPN);
        AppLogger.debug(
            TAG,
            StringDecryptor.unmaskString(new byte[] {}, new byte[] {}, (byte)0xf4) + vpnAvailable
        );
        return vpnAvailable;
    }
}
