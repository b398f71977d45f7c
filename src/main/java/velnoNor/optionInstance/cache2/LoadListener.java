/*
 * Every callback has an empty body, so a subclass overrides only the events it needs.
 */
package velnoNor.optionInstance.cache2;

import android.view.View;

public abstract class LoadListener {
	
	public void onError(String url, String message) {
	}

	public void onLoadEnd(View view) {
	}

	public void onLoadStart(View view) {
	}
	
	
}
