/*
 * Static entry points that forward ad requests to one shared InterstitialManager. Most calls log,
 * take the current Activity from regiDesCh, and call the manager directly when already on the main
 * looper. Otherwise they post an equivalent task to that Activity's UI thread. Slot and type
 * arrive 1-based and are decremented before the direct call, so slot 1 and type 2 become 0 and 1.
 * Two methods only log, and one returns the manager.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import elsaRa.prinIterativeSu.proEntity.regiDesCh;

import java.util.Locale;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.invokeDeviceBe.callbacks.InterstitialManager;

@SuppressLint("NamingConventionWarning")
public class efficiencyProgrammer {

  private static final String logTag = StringDecryptor.decode(new byte[]{}, (byte) -48, new byte[]{});
  /**
   * A single instance created at class load. Every entry point and getController share it, so its
   * state carries across calls.
   */
  static InterstitialManager controller = new InterstitialManager();
  private static boolean initialized = false;

  public static boolean associatedImmediateFunction(int slot, int type) {
    // Runs on the calling thread with no UI-thread hop, unlike the other entry points. For
    // example, slot 3 and type 1 are checked as 2 and 0.
    boolean result = controller.canShowAd(slot - 1, type - 1);
    AppLogger.debug(logTag, StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -48) + result);
    return result;
  }

  public static void derivedFrameworkIllinois() {
    AppLogger.debug(logTag, StringDecryptor.decode(new byte[]{}, (byte) -48, new byte[]{}));
    // On the background path this Activity must be non-null, because runOnUiThread is called on
    // it.
    Activity activity = regiDesCh.getCurrentActivity();

    if (Looper.myLooper() == Looper.getMainLooper()) {
      controller.onActivityChanged(activity);
    } else {
      // The task captures this Activity, so a later Activity change does not redirect it.
      activity.runOnUiThread(new ActivityRecreateTask(activity));
    }
  }

  public static void enclosingBatc(int slot, int type) {
    AppLogger.debug(logTag, String.format(Locale.CHINA, StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -48), slot, type));
    Activity activity = regiDesCh.getCurrentActivity();
    if (Looper.myLooper() == Looper.getMainLooper()) {
      // Passes an empty tag and false. The tagged overload below differs only in the tag it
      // forwards and the task it posts.
      controller.showAdDefault(activity, slot - 1, type - 1, "", false);
    } else {
      // The task receives the 1-based slot and type, not the decremented indices used by the
      // direct call.
      activity.runOnUiThread(new ShowAdDefaultTask(activity, slot, type));
    }
  }

  public static void inGenerateMost() {
    AppLogger.debug(logTag, StringDecryptor.decrypt((byte) -48, new byte[]{}, new byte[]{}));
  }

  public static void insBrace() {
    AppLogger.debug(logTag, StringDecryptor.decrypt((byte) -48, new byte[]{}, new byte[]{}));
  }

  public static InterstitialManager getController() {
    return controller;
  }

  public static void quScopProj() {
    AppLogger.debug(
        logTag,
        StringDecryptor.decrypt((byte) -48, new byte[]{}, new byte[]{})
    );
    Activity activity = regiDesCh.getCurrentActivity();

    if (Looper.myLooper() == Looper.getMainLooper()) {
      // Preloading needs no slot or type; it is keyed only by the current Activity.
      controller.preload(activity);
    } else {
      activity.runOnUiThread(new PreloadTask(activity));
    }
  }

  // The two position arguments are 1-based and converted to 0-based before use
  public static void statusLoDispatch(
      int marginX,
      int marginY,
      boolean alignTop,
      int slot,
      int type,
      int width,
      int height
  ) {
    AppLogger.debug(
        logTag,
        String.format(StringDecryptor.decode(new byte[]{}, (byte) -48, new byte[]{}), marginX, marginY, slot, type, width, height)
    );
    Activity activity = regiDesCh.getCurrentActivity();

    if (Looper.myLooper() == Looper.getMainLooper()) {
      // Only slot and type are decremented. Margins, alignment and size pass through unchanged,
      // and ShowBannerTask gets the raw 1-based slot and type.
      controller.showBanner(marginX, marginY, alignTop, slot - 1, type - 1, width, height);
    } else {
      activity.runOnUiThread(new ShowBannerTask(marginX, marginY, alignTop, slot, type, width, height));
    }
  }

  public static void temFu(int slot, int type) {
    AppLogger.debug(logTag, String.format(Locale.CHINA, StringDecryptor.decrypt((byte) -48, new byte[]{}, new byte[]{}), slot, type));

    Activity activity = regiDesCh.getCurrentActivity();

    if (Looper.myLooper() == Looper.getMainLooper()) {
      // Destroys the ad at the 0-based slot and type for the current Activity. The posted
      // DestroyAdTask gets the 1-based values.
      controller.destroyAd(activity, slot - 1, type - 1);
    } else {
      activity.runOnUiThread(new DestroyAdTask(activity, slot, type));
    }
  }

  /**
   * Overload of the untagged enclosingBatc that forwards the caller's tag instead of an empty
   * string. Off the main looper it posts ShowPlacedAdTask rather than ShowAdDefaultTask.
   */
  public static void enclosingBatc(int slot, int type, String tag) {
    AppLogger.debug(logTag, String.format(Locale.CHINA, StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -48), slot, type, tag));
    Activity activity = regiDesCh.getCurrentActivity();
    if (Looper.myLooper() == Looper.getMainLooper()) {
      controller.showAdDefault(activity, slot - 1, type - 1, tag, false);
    } else {
      activity.runOnUiThread(new ShowPlacedAdTask(activity, slot, type, tag));
    }
  }

}
