/*
 * Single-method callback that is handed an Activity to act on.
 */
package velnoNor.optionInstance.util;

import android.app.Activity;

public interface ActivityCallback {
	public void onActivity(Activity activity);
}
