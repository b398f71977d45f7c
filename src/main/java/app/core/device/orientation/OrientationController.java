/*
 * Keeps static state that decides whether the current activity is held in landscape or portrait,
 * and sets its requested orientation. restoreState must run first: it reads saved lock flags,
 * records the display size, applies the first orientation and builds the accelerometer listener
 * and OrientationHandler that registerSensor and unregisterSensor later attach and detach.
 * lockOrientation either stores a request in pending and lockValue while deferred is set, or posts
 * an OrientationRunnable to the UI thread, which sets restored and savedLocked so isLocked returns
 * that value instead of the manifest orientation.
 */
package app.core.device.orientation;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

import velnoNor.optionInstance.imageCache.ui.ActivityStack;
import velnoNor.optionInstance.util.AppLogger;

public class OrientationController {
  @SuppressLint("NamingConventionWarning")
  public static boolean stackContextDone;
  private static int screenWidth;
  private static int screenHeight;
  /**
   * Set when lockOrientation is called while deferred; cleared by its non-deferred path or by
   * setPending.
   */
  private static boolean pending;
  private static boolean deferred;
  private static boolean lockValue;
  private static SensorManager sensorManager;
  private static Sensor rotationSensor;
  static OrientationSensorListener sensorListener;
  static final String logTag = "constructorComputer";
  /**
   * Once true, isLocked returns savedLocked instead of reading the manifest; set from the bundle,
   * setRestoredState or OrientationRunnable.
   */
  static boolean restored;
  static boolean savedLocked;
  /**
   * Display rotation saved when leaving a landscape orientation, so applyOrientation can pick the
   * same landscape side; the default 0 maps to plain landscape.
   */
  static int lastRotation;
  public static boolean getPending(){
    return pending;
  }
  public static boolean getDeferred() {
    return deferred;
  }
  /**
   * sensorManager, rotationSensor and sensorListener are only assigned in restoreState, so this
   * throws if that has not run.
   */
  public static void registerSensor(Activity activity) {
    sensorManager.registerListener(
        sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_UI);
  }
  public static int getScreenWidth() {
    return screenWidth;
  }
  /**
   * Returns false with no current activity; otherwise a restored value wins, else a landscape
   * manifest orientation counts as locked, and NameNotFoundException is logged and yields false.
   */
  public static boolean isLocked(){
    Activity activity = ActivityStack.getActivity();
    if (activity == null) return false;
    if (restored) return savedLocked;
    boolean bLock = false;
    try {
      PackageManager packageManager = activity.getPackageManager();
      ComponentName componentName = activity.getComponentName();
      ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
      bLock = isFixedOrientation(activityInfo.screenOrientation);
    } catch (PackageManager.NameNotFoundException e) {
      AppLogger.warn(logTag, StringDecryptor.decode((byte) -18, new byte[]{}, new byte[]{}) + e.getMessage());
    }
    return bLock;
  }
  /**
   * The bundle is read before isLocked so a saved lock state overrides the manifest; a null bundle
   * keeps earlier flags. The listener gets the lock value just applied but is registered only by
   * registerSensor.
   */
  public static void restoreState(Activity activity, Bundle bundle) {
    boolean locked = false;
    if (bundle != null) {
      restored    = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -18));
      savedLocked = bundle.getBoolean(StringDecryptor.reveal(new byte[]{}, (byte) -18, new byte[]{}));
      AppLogger.debug(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -18) + restored);
      AppLogger.debug(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -18) + savedLocked);
    }
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager = activity.getWindowManager();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    screenHeight = displayMetrics.heightPixels;
    screenWidth = displayMetrics.widthPixels;
    locked = isLocked();
    applyOrientation(locked);
    OrientationHandler orientationHandler = new OrientationHandler(activity);
    sensorManager = (SensorManager)activity.getSystemService(StringDecryptor.reveal(new byte[]{}, (byte) -18, new byte[]{}));
    rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    sensorListener = new OrientationSensorListener(orientationHandler);
    sensorListener.setLocked(locked);
  }
  public static int getScreenHeight() {
    return screenHeight;
  }
  public static void setRestoredState(boolean isRestored, boolean isLocked) {
    restored    = isRestored;
    savedLocked = isLocked;
    AppLogger.warn(logTag, StringDecryptor.decode((byte) -18, new byte[]{}, new byte[]{}) + restored);
    AppLogger.warn(logTag, StringDecryptor.decode((byte) -18, new byte[]{}, new byte[]{}) + savedLocked);
  }
  /**
   * Unlocked always gives portrait; locked gives landscape for rotation 0 or 90, else reverse
   * landscape, e.g. ROTATION_270 gives reverse landscape. Expects ActivityStack to hold an
   * activity.
   */
  public static void applyOrientation(boolean locked) {
    Activity activity = ActivityStack.getActivity();
    AppLogger.debug(logTag, StringDecryptor.reveal(new byte[]{}, (byte) -18, new byte[]{}) + lastRotation);
    AppLogger.debug(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -18) + locked);

    int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    if (locked) {
      if (lastRotation == Surface.ROTATION_0 || lastRotation == Surface.ROTATION_90) {
        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
      } else {
        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
      }
    }

    activity.setRequestedOrientation(orientation);
    AppLogger.debug(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -18) + locked);
  }
  public static void unregisterSensor(Activity activity) {
    AppLogger.debug(logTag, StringDecryptor.reveal(new byte[]{}, (byte) -18, new byte[]{}));
    // The rotation is saved only while a landscape orientation is requested; in portrait
    // lastRotation keeps its old value.
    int requestedOrientation = activity.getRequestedOrientation();
    if (isFixedOrientation(requestedOrientation)) {
      WindowManager wm
          = (WindowManager) activity.getSystemService(StringDecryptor.reveal(new byte[]{}, (byte) -18, new byte[]{}));
      lastRotation = wm.getDefaultDisplay().getRotation();
      AppLogger.debug(logTag, StringDecryptor.reveal(new byte[]{}, (byte) -18, new byte[]{}) + lastRotation);
    }
    sensorManager.unregisterListener(sensorListener);
  }
  @SuppressLint("NamingConventionWarning")
  public static void lockOrientation(boolean locked) {
    AppLogger.debug(logTag, StringDecryptor.decode((byte) -18, new byte[]{}, new byte[]{}));
    // Repeated calls while deferred overwrite lockValue, so only the last request is kept.
    if (deferred) {
      // keep the request until it can be applied
      lockValue = locked;
      pending   = true;
      AppLogger.error(logTag, StringDecryptor.reveal(new byte[]{}, (byte) -18, new byte[]{}));
      return;
    }
    // pending is cleared and stackContextDone set even when no activity exists below, in which
    // case the request is dropped.
    setPending(false);
    stackContextDone = true;
    AppLogger.debug(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -18) + locked);
    Activity activity = ActivityStack.getActivity();
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(new OrientationRunnable(locked, activity));
  }
  // true for the landscape orientations
  public static boolean isFixedOrientation(int orientation) {
    boolean landscape = false;
    switch (orientation) {
      case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
      case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
      case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
      case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
        landscape = true;
        break;
      default:
        landscape = false;
        break;
    }
    return landscape;
  }
  /**
   * Stores the size so that width >= height matches the lock state, e.g. locked with 1080x1920
   * measured fails 1080 >= 1920, so width becomes 1920 and height 1080.
   */
  public static void updateScreenSize(int measuredWidth, int measuredHeight) {
    boolean bLock = isLocked();
    if (bLock == (measuredWidth >= measuredHeight)) {
      screenHeight = measuredHeight;
      screenWidth  = measuredWidth;
    } else {
      screenHeight = measuredWidth;
      screenWidth  = measuredHeight;
    }
    Activity activity = ActivityStack.getActivity();
    int requestedOrientation = activity.getRequestedOrientation();
    boolean bFixed = isFixedOrientation(requestedOrientation);
    AppLogger.debug(logTag, StringDecryptor.decode((byte) -18, new byte[]{}, new byte[]{}) + bFixed);
    AppLogger.debug(logTag, StringDecryptor.reveal(new byte[]{}, (byte) -18, new byte[]{}) + screenWidth + StringDecryptor.decode((byte) -18, new byte[]{}, new byte[]{}) + screenHeight);
    // After the swap wide equals the lock state, except that equal sides always give true, so this
    // reapplies orientation when the requested orientation disagrees with the lock.
    boolean wide = screenWidth >= screenHeight;
    if (wide != bFixed) {
      applyOrientation(bLock);
    }
  }
  public static void setPending(boolean pending) {
    OrientationController.pending = pending;
  }
  public static void setDeferred(boolean deferred) {
    OrientationController.deferred = deferred;
  }
  public static boolean getLockValue() {
    return lockValue;
  }
  public static boolean isRtlLayout() {
    return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
  }
  public static void setLockValue(boolean lockValue) {
    OrientationController.lockValue = lockValue;
  }
}
