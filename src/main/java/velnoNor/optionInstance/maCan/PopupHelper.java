/*
 * A process-wide popup object whose overrides all do nothing, except that showWithCallback logs
 * and reports false at once, and logMessage logs under this class's tag. It never calls showPopup,
 * so no popup is shown through it.
 */
package velnoNor.optionInstance.maCan;

import app.config.StringDecryptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import velnoNor.optionInstance.util.AppLogger;

public class PopupHelper extends PopupBase {
  private static final String TAG = "velnoNor.optionInstance.maCan.ls7kpg06";
  /**
   * Returns the single instance held by PopupHolder, created when that class is first loaded.
   */
  public static PopupHelper getInstance() { return PopupHolder.INSTANCE; }
  @Override
  public void onVisibilityChanged(Context ctx, boolean active) {  }
  @Override
  public void prepareContext(Context appContext) {  }
  @Override
  public void onCreate(Activity activity) {  }
  @Override
  public void showWithCallback(Activity activity, ResultCallback callback) { 
    AppLogger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -123));
    // A null callback is skipped; otherwise it always hears false, synchronously on the caller's
    // thread.
    if (callback != null) callback.onResult(false);
  }
  @Override
  public void onDestroy() {  }
  @Override
  public void onTrimMemory(int level) {  }
  @Override
  public void logMessage() { AppLogger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -123)); }
  @Override
  public void onResume(Activity activity) {  }
  @Override
  public void onPause(Activity activity) {  }
  @Override
  public void onDismiss(Activity activity) {  }
  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {  }
  @Override
  public void onActivity(Activity activity) {  }
  public void reset() {  }
  @Override
  public void onBackPressed(Activity activity) {  }
}
