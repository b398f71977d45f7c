/*
 * Two ways to resolve a URL: as raw bytes, or as a bitmap already decoded.
 */
package velnoNor.optionInstance.cache2;

import android.graphics.Bitmap;

public interface ImageFetcher {
	
	
	byte[] fetchBytes(String url);
	Bitmap fetchBitmap(String url);
	
}
