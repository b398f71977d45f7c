/*
 * Loads images for views through a single shared instance, keeping decoded bitmaps in a
 * MemoryCache keyed by the MD5 of each URL. Each display call either goes straight to loadImage
 * or, when config.keepAspect is true, first puts a ProgressBar tagged with the URL in the view's
 * place and hides the view. A cache hit sets the bitmap at once. A miss shows config.placeholder
 * and starts a BitmapLoadTask, which is added to pendingTasks so that cancelAll can stop it. Every
 * step reads the static ImageConfig, so the display overloads that take a size, placeholder or
 * flag overwrite its fields for one call and then put the saved values back.
 */
package velnoNor.optionInstance.cache2;

import app.config.StringDecryptor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.util.CryptoUtils;
import velnoNor.optionInstance.image.bitmap.BitmapDecoder;
import velnoNor.optionInstance.image.bitmap.BitmapUtils;
import velnoNor.optionInstance.image.bitmap.MemoryCache;

/**
 * Singleton that loads images into views, using a memory cache and an {@link ImageFetcher}.
 * Options are held in a shared {@link ImageConfig}.
 */
public class ImageLoader {

	/**
	 * Source of raw bytes and bitmaps for all loads; setImageFetcher can replace the
	 * DefaultImageFetcher built in the constructor.
	 */
	private ImageFetcher fetcher;
	/**
	 * Keys are CryptoUtils.md5(url), so loadImage, getMemoryBitmap and putMemoryBitmap all read
	 * and write the same entries.
	 */
	private MemoryCache memoryCache;
    /**
     * Holds each BitmapLoadTask started on a cache miss; cancelAll cancels every one and then
     * empties the set.
     */
    Set<BitmapLoadTask> pendingTasks;
	/**
	 * Static and shared by every caller, so setConfig or any setter changes behaviour for all
	 * later loads.
	 */
	public static ImageConfig config;

	private static Context context;

	private static ImageLoader instance;

	/**
	 * The fetcher and the cache are built from config only here, so changing memoryCacheSize
	 * afterwards does not resize the existing cache.
	 */
	private ImageLoader(ImageConfig c, Context context) {
		// create a default cache:
		config = c;
		fetcher = new DefaultImageFetcher(config, context);
		memoryCache = new MemoryCache(config.memoryCacheSize);
        pendingTasks=new HashSet<BitmapLoadTask>();
	}

    /**
     * Only the first call builds the loader with a default ImageConfig and stores its context;
     * later calls ignore the context argument.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (null == instance) {
            instance = new ImageLoader(new ImageConfig(), context);
            ImageLoader.context = context;
        }
        return instance;
    }
    /**
     * An ImageView receives the bitmap as its content; any other View receives it as its
     * background drawable.
     */
    final void setBitmap(View imageView, Bitmap bitmap) {
        if (imageView instanceof ImageView) {
            ImageView imgView = (ImageView) imageView;
            imgView.setImageBitmap(bitmap);
        } else {
            imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }
    private void loadImage(View imageView, String url) {
        notifyLoadStarted(imageView);
        final String cacheKey = CryptoUtils.md5(url);
        Bitmap bm = memoryCache.get(cacheKey);
        // Cache hit: the bitmap is shown and the end listener is called at once, with no task
        // started.
        if(null!=bm) {
            setBitmap(imageView,bm);
            notifyLoadCompleted(imageView);
            logMessage(StringDecryptor.decryptWithMiddleSeed(new byte[0],(byte)0x9F,new byte[0])+ url);
            // Takes out the progress bar that addProgressBar inserted; it does nothing when
            // keepAspect is false.
            removeProgressBar(imageView, url, config.keepAspect);
        }else{
            // Cache miss: the placeholder stays visible until the task, which gets this loader,
            // view and URL, completes.
            setBitmap(imageView,config.placeholder);
            BitmapLoadTask task=new BitmapLoadTask(this,imageView,url);
            pendingTasks.add(task);
            task.execute(new Void[0]);
        }
    }
    private void notifyLoadStarted(View v) {
        LoadListener listener = config.listener;
        if (null != listener) {
            listener.onLoadStart(v);
        }
    }
    final void notifyLoadCompleted(View v) {
        LoadListener listener = config.listener;
        if (null != listener) {
            listener.onLoadEnd(v);
        }
    }
    final void logMessage(String text){
        // Throws NullPointerException before logging if setConfig has set config to null.
        Objects.requireNonNull(config);
        AppLogger.info(text);
    }
    /**
     * Looks up the sibling tagged with the URL and removes it from the parent. A parent that is
     * not a ViewGroup is ignored, and the finally block makes the view visible again either way.
     */
    final void removeProgressBar(View imageView, String url, boolean keepAspect) {
        if (false== keepAspect) {
            return;
        }
        ViewGroup parent = null;
        try {
            parent = (ViewGroup) imageView.getParent();
            View v = parent.findViewWithTag(url);
            parent.removeView(v);
        } catch (ClassCastException exception) {
        }finally {
            imageView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Puts the spinner at the view's own child index so that it takes the view's place in the
     * layout, then hides the view. If a view tagged with this URL already exists, the early return
     * also skips loadImage, so one URL never gets a second spinner or load.
     */
    private void addProgressBar(View imageView, String url) {
        View pb = new ProgressBar(imageView.getContext());
        ViewGroup parent = null;
        try {
            parent = (ViewGroup) imageView.getParent();
            if (parent.findViewWithTag(url) != null) {
                return;
            }
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                if (imageView.equals(child)) {
                    parent.addView(pb, i);
                    break;
                }
            }
            // The URL tag is what lets removeProgressBar find this spinner again.
            pb.setTag(url);
            imageView.setVisibility(View.GONE);
        } catch (ClassCastException exception) {
        }
        //process loading
        loadImage(imageView, url);
    }
    /**
     * Skips the memory cache altogether: it decodes at the given size and returns null when the
     * fetcher yields no bytes.
     */
    public Bitmap loadBitmapSized(String url,int width,int height){
        byte[] data = fetcher.fetchBytes(url);
        if (data != null) {
            return BitmapDecoder.decodeSampledByteArray(data, 0, data.length, width, height);
        }
        return null;
    }
    /**
     * Memory first; on a miss it fetches and decodes at config.width by config.height, and stores
     * the result only when memoryCacheEnabled is true.
     */
    public Bitmap loadBitmapFromDisk(String url){
        Bitmap bitmap=getMemoryBitmap(url);
        if(bitmap==null) {
            byte[] data = fetcher.fetchBytes(url);
            if (data != null) {
                bitmap = BitmapDecoder.decodeSampledByteArray(data, 0, data.length, config.width, config.height);
            }
            if (null != bitmap&& true == config.memoryCacheEnabled) {
                putMemoryBitmap(url,bitmap);
                logMessage(StringDecryptor.decryptWithTrailingSeed(new byte[0],new byte[0],(byte)0x9F) + url);
            }
        }
        return bitmap;
    }
    public void cancelAll(){
        for(BitmapLoadTask task:pendingTasks){
            // Passing true lets a task that is already running be interrupted.
            task.cancel(true);
        }
        pendingTasks.clear();
    }
    public Bitmap fetchBitmap(String url){
       return fetcher.fetchBitmap(url);
    }
    public void setConfig(ImageConfig config) {
        this.config = config;
    }
    public void display(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Set the memory cache:
     * put URI as KEY and Bitmap as VALUE.
     */
    public void putMemoryBitmap(String uri, Bitmap bitmap) {
        // MemoryCache.put ignores keys already present, so the first bitmap stored for a URI
        // stays.
        memoryCache.put(CryptoUtils.md5(uri), bitmap);
    }
    public void setReqWidth(int reqWidth) {
        this.config.width = reqWidth;
    }

    /**
     * enable the disk cache
     */
    public void setDiskCacheEnabled(boolean enabled) {
        this.config.diskCacheEnabled = enabled;
    }

    /**
     * Get the memory cache, query it by the uri.
     */
    public Bitmap getMemoryBitmap(String uri) {
        return memoryCache.get(CryptoUtils.md5(uri));
    }

    /**
     * set the cache directory
     */
    public void setCacheDirectory(String cacheDirectory) {
        config.cacheDirectory = cacheDirectory;
    }
    public void setImageFetcher(ImageFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void setPlaceholder(Bitmap placeholder) {
        config.placeholder = placeholder;
    }

    /**
     * enable MEMORY cache
     */
    public void setCacheInMemory(boolean cacheInMemory) {
        config.memoryCacheEnabled = cacheInMemory;
    }

    /**
     * Set the measurement
     */
    public void setSize(int width, int height) {
        config.width = width;
        config.height = height;
    }

    /**
     * display the image
     */
    public void display(ImageView imageView, Bitmap bm, int rotate) {
        bm = BitmapUtils.rotate(rotate, bm);
        imageView.setImageBitmap(bm);
    }
    public void display(View imageView, String url) {
        if (true == config.keepAspect) {
            addProgressBar(imageView, url);
        }else{
            loadImage(imageView, url);
        }
    }
    public void display(View imageView,String url,boolean keepAspect) {
        boolean savedKeepAspect=config.keepAspect;
        config.keepAspect=keepAspect;
        if(true==config.keepAspect ){
            addProgressBar(imageView, url);
        }else{
            loadImage(imageView, url);
        }
        // Put back only after the load has started, so the override covers just this call's choice
        // between a spinner and a direct load.
        config.keepAspect=savedKeepAspect;
    }

    public void display(View imageView, String url, int width, int height) {
        int savedWidth = config.width;
        int savedHeight = config.height;
        config.width = width;
        config.height = height;
        this.display(imageView, url);
        config.width = savedWidth;
        config.height = savedHeight;
    }

    /**
     * 展示图片时传入位图
     */
    public void display(View imageView, String url, Bitmap placeholder) {
        Bitmap savedPlaceholder = config.placeholder;
        config.placeholder = placeholder;
        this.display(imageView, url);
        config.placeholder = savedPlaceholder;
    }
} // end class
