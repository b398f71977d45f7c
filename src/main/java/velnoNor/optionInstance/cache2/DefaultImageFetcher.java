/*
 * Turns a URL into raw image bytes. It first tries a disk cache keyed by the MD5 of the URL, then
 * either reads a local file or makes an HttpURLConnection request, depending on the URL's prefix.
 * When the disk cache is enabled, freshly read bytes are decoded at the config's width and height
 * and written back to it. Failures go to the config's LoadListener and leave the result null.
 * fetchBitmap reads the disk cache directly and has no fallback.
 */
package velnoNor.optionInstance.cache2;

import app.config.StringDecryptor;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import lombok.SneakyThrows;

import velnoNor.optionInstance.cache.DiskImageCache;
import velnoNor.optionInstance.image.bitmap.BitmapDecoder;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.util.CryptoUtils;
import velnoNor.optionInstance.util.FileUtils;
import velnoNor.optionInstance.core.util.HexCodec;

public class DefaultImageFetcher implements ImageFetcher {
	
	
	/**
	 * Lombok's SneakyThrows lets checked exceptions other than FileNotFoundException leave without
	 * being declared. Only a missing file is caught and reported, and the stream is closed in
	 * every case.
	 */
	@SneakyThrows
	private byte[] loadFromFile(String path) {

		FileInputStream stream = null;
		byte[] bytes = null;

		try {
			stream = new FileInputStream(path);
			bytes = FileUtils.readBytes(stream);
			this.storeDecoded(path, bytes);
			this.logMessage(path + StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)-93, new byte[] {}));
		} catch (FileNotFoundException e) {
			this.notifyError(path, e);
		} finally {
			FileUtils.closeQuietly(stream);
		}

		// This is null when the file could not be opened.
		return bytes;
	}
	
	
	private void logMessage(String message) {
		AppLogger.info(message);
	}
	
	private void notifyError(String url, Exception error) {
		LoadListener listener = this.config.listener;
		if (listener != null) {
			listener.onError(url, error.getMessage());
		}
	}
	
	private ImageConfig config;
	private DiskImageCache diskCache;
	

	private byte[] fetchFromNetwork(String url) {

		HttpURLConnection connection = null;
		byte[] bytes = null;
		
		try {
			
			connection = (HttpURLConnection) (new URL(url)).openConnection();
			connection.setConnectTimeout(this.config.timeoutMillis);
			// The read timeout is twice the connect timeout: with the default 5000 ms, reads may
			// take 10000 ms.
			connection.setReadTimeout(2 * this.config.timeoutMillis);
			connection.setRequestMethod(StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte)-93));
			connection.setDoInput(true);
			connection.connect();
			bytes = FileUtils.readBytes(connection.getInputStream());
			this.storeDecoded(url, bytes);
			this.logMessage(url + StringDecryptor.decryptWithSeed((byte)-93, new byte[] {}, new byte[] {}));
			
		} catch (Exception e) {

			// Any exception, from a malformed URL to an error response that makes getInputStream
			// throw, is reported here. bytes stays null unless it was read before the failure.
			this.notifyError(url, e);
			
		} finally {
			
			if (connection != null) {
				connection.disconnect();
			}

		}

		return bytes;
	}
	
	
	private void storeDecoded(String url, byte[] data) {

		// The disk copy is a bitmap decoded and sampled to the config's width and height, not the
		// original bytes. data must be non-null.
		if (this.config.diskCacheEnabled) {

			Bitmap bitmap = BitmapDecoder.decodeSampledByteArray(data, 0, data.length, this.config.width, this.config.height);
			this.diskCache.putBitmap(CryptoUtils.md5(url), bitmap);
		}
	}
	

	@Override
	public byte[] fetchBytes(String url) {

		byte[] bytes = null;
		
		// Null, empty, or made only of spaces, tabs, CR and LF.
		if (HexCodec.isBlank(url)) {
			return null;
		}

		if (this.config.diskCacheEnabled) {
			
			bytes = this.diskCache.getBytes(CryptoUtils.md5(url));
			if (bytes != null) {
				this.logMessage(url + StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte)-93, new byte[] {}));
			}
		}

		// This covers a disk miss and a disabled disk cache alike.
		if (bytes == null) {
			
				// The URL is trimmed and lowercased before the prefix test. Inputs without the
				// prefix are treated as file paths, and the rest go over the network.
				if (!url.trim().toLowerCase(Locale.getDefault()).startsWith(StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte)-93))) {
					bytes = this.loadFromFile(url);
					
				} else {
					bytes = this.fetchFromNetwork(url);
				}
			
		}
		
		
		return bytes;
	}
	

	public DefaultImageFetcher(ImageConfig config, Context context) {
		this.config = config;
		this.diskCache = new DiskImageCache(config.cacheDirectory, config.diskCacheSize, context);
	}

	@Override
	public Bitmap fetchBitmap(String url) {
		return this.diskCache.getBitmap(CryptoUtils.md5(url));
	}
}
