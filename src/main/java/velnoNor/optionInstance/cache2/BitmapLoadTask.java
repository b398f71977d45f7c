/*
 * Loads one image off the main thread and hands the result back to an ImageLoader. The constructor
 * tags the view with the URL, and the fields copy the shared config's size and aspect settings.
 * doInBackground asks the owner for a bitmap at that size. onPostExecute caches the bitmap,
 * notifies, and draws only if the view's tag still matches, then takes the task out of the owner's
 * pending set.
 */
package velnoNor.optionInstance.cache2;

import app.config.StringDecryptor;

import android.graphics.Bitmap;
import android.view.View;

import velnoNor.optionInstance.core.cache.CacheTask;
import velnoNor.optionInstance.image.bitmap.BitmapUtils;

class BitmapLoadTask extends CacheTask<Void, Void, Bitmap> {

	private String url;
	private View imageView;
	final ImageLoader owner;
	// what was asked when the load started: display(...) puts the shared config back before the load ends
	private final int width = ImageLoader.config.width;
	private final int height = ImageLoader.config.height;
	private final boolean keepAspect = ImageLoader.config.keepAspect;

	public BitmapLoadTask(ImageLoader owner, View imageView, String url) {
		super();
		this.owner = owner;
		this.imageView = imageView;
		this.url = url;
		// onPostExecute compares against this tag, so a later task for the same view overwrites it
		// and makes this task's result skip the view.
		this.imageView.setTag(url);
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return this.owner.loadBitmapSized(this.url, this.width, this.height);
	}


	@Override
	protected void onPostExecute(Bitmap bitmap) {
		
		super.onPostExecute(bitmap);
		
		// Unlike the size, displayOnLoad is read from the shared config when the load ends. A null
		// bitmap skips caching, notifying and drawing.
		if (bitmap != null && true == ImageLoader.config.displayOnLoad) {
			
			this.owner.putMemoryBitmap(this.url, bitmap);
			this.owner.notifyLoadCompleted(this.imageView);
			this.owner.logMessage(StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)-14, new byte[] {}) + this.url);
			
			// Only apply the result if the view has not been reused for another URL.
			if (true == this.url.equals(this.imageView.getTag())) {
				
				Bitmap scaled = BitmapUtils.scale(bitmap, (double) this.width, (double) this.height);
				this.owner.setBitmap(this.imageView, scaled);
				this.owner.removeProgressBar(this.imageView, this.url, this.keepAspect);
			}
		}

		// This runs whether or not a bitmap arrived, so failed loads also leave the pending set.
		this.owner.pendingTasks.remove(this);
	}
}
