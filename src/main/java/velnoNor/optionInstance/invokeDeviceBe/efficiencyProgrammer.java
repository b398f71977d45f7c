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
  static InterstitialManager controller = new InterstitialManager();
  private static boolean initialized = false;

  public static boolean associatedImmediateFunction(int index, int delayShowSeconds) {
    boolean result = controller.canShowAd(index - 1, delayShowSeconds - 1);
    AppLogger.debug(logTag, StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -48) + result);
    return result;
  }

  public static void derivedFrameworkIllinois() {
    AppLogger.debug(logTag, StringDecryptor.decode(new byte[]{}, (byte) -48, new byte[]{}));
    Activity activity = regiDesCh.getCurrentActivity();

    if (Looper.myLooper() == Looper.getMainLooper()) {
      controller.onActivityChanged(activity);
    } else {
      activity.runOnUiThread(new ActivityRecreateTask(activity));
    }
  }

  public static void enclosingBatc(int style, int isDebug) {
    AppLogger.debug(logTag, String.format(Locale.CHINA, StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -48), style, isDebug));
    Activity activity = regiDesCh.getCurrentActivity();
    if (Looper.myLooper() == Looper.getMainLooper()) {
      controller.showAdDefault(activity, style - 1, isDebug - 1, "", false);
    } else {
      activity.runOnUiThread(new NavigateToCellTask(activity, style, isDebug));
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
      controller.preload(activity);
    } else {
      activity.runOnUiThread(new ActivityFinishTask(activity));
    }
  }

  // The two position arguments are 1-based and converted to 0-based before use
  public static void statusLoDispatch(
      int length,
      int width,
      boolean usingSeekBar,
      int style,
      int isDebug,
      int adLeft,
      int adTop
  ) {
    AppLogger.debug(
        logTag,
        String.format(StringDecryptor.decode(new byte[]{}, (byte) -48, new byte[]{}), length, width, style, isDebug, adLeft, adTop)
    );
    Activity activity = regiDesCh.getCurrentActivity();

    if (Looper.myLooper() == Looper.getMainLooper()) {
      controller.showBanner(length, width, usingSeekBar, style - 1, isDebug - 1, adLeft, adTop);
    } else {
      activity.runOnUiThread(new ParamsTask(length, width, usingSeekBar, style, isDebug, adLeft, adTop));
    }
  }

  public static void temFu(int style, int isDebug) {
    AppLogger.debug(logTag, String.format(Locale.CHINA, StringDecryptor.decrypt((byte) -48, new byte[]{}, new byte[]{}), style, isDebug));

    Activity activity = regiDesCh.getCurrentActivity();

    if (Looper.myLooper() == Looper.getMainLooper()) {
      controller.destroyAd(activity, style - 1, isDebug - 1);
    } else {
      activity.runOnUiThread(new ActivityLayoutTask(activity, style, isDebug));
    }
  }

  public static void enclosingBatc(int style, int isDebug, String tag) {
    AppLogger.debug(logTag, String.format(Locale.CHINA, StringDecryptor.unscramble(new byte[]{}, new byte[]{}, (byte) -48), style, isDebug, tag));
    Activity activity = regiDesCh.getCurrentActivity();
    if (Looper.myLooper() == Looper.getMainLooper()) {
      controller.showAdDefault(activity, style - 1, isDebug - 1, tag, false);
    } else {
      activity.runOnUiThread(new ActivityLaunchTask(activity, style, isDebug, tag));
    }
  }

}
