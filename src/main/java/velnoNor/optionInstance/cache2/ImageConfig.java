/*
 * Holds the mutable, public settings that the loader, fetcher and tasks share: target size, cache
 * switches and sizes, timeout, placeholder and listener. The constructor fills the defaults.
 */
package velnoNor.optionInstance.cache2;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

@SuppressLint("NamingConventionWarning")
public final class ImageConfig {
	

	public final static int MAX_SIZE = Integer.MAX_VALUE;
	public boolean diskCacheEnabled;
	public int width;
	public int height;
	public boolean keepAspect;
	public boolean memoryCacheEnabled;
	public boolean displayOnLoad;
	public Bitmap placeholder;
	public String cacheDirectory;
	public int diskCacheSize;
	public int memoryCacheSize;
	public LoadListener listener;
	public int timeoutMillis;
	

	public ImageConfig() {
		this.memoryCacheEnabled = true;
		this.diskCacheEnabled = true;
		this.timeoutMillis = 5000;
		this.width = 300;
		this.height = 290;
		this.keepAspect = false;
		this.displayOnLoad = true;
		this.cacheDirectory = StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte)-6);
		// 10 × 1024 × 1024 = 10485760 bytes.
		this.diskCacheSize = 10 * 1024 * 1024;
		// maxMemory is in bytes, so dividing by 1024 gives the whole heap in kilobytes. For
		// example, a 256 MiB heap gives 262144.
		this.memoryCacheSize = (int)(Runtime.getRuntime().maxMemory() / 1024);
	}
}
