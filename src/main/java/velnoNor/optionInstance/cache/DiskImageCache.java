/*
 * Stores bitmaps and raw bytes as files in one directory and tracks them in an access-ordered map
 * from cache key to file path, so least recently used files are deleted first. Reads and writes
 * take the map's lock. A key missing from the map is resolved by building its file path and
 * adopting the file if it already exists on disk. Each recorded file adds its length to a running
 * total, and writes trim once the entry count or the total exceeds its limit.
 */
package velnoNor.optionInstance.cache;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.util.FileUtils;

/**
 * 
 * 磁盘图片缓存
 *
 */
@SuppressLint ( "NamingConventionWarning" )
public final class DiskImageCache
{
	/** 最大清理数量 */
	private static final int MAX_TRIM_COUNT = 4;

	/** 负载因子 */
	private static final float LOAD_FACTOR = 0.75f;

	/** 缓冲区大小 */
	private static final int BUFFER_SIZE = 8 * 1024;

	/** 初始容量 */
	private static final int INITIAL_CAPACITY = 32;

	/** 标志前缀 */
	private static final String keyPrefix = StringDecryptor
			.decryptWithSeed ( ( byte ) 121 , new byte[] {} , new byte[] {} );

	/** 日志标志 */
	private static final String LOG_TAG = StringDecryptor
			.decryptWithMiddleSeed ( new byte[] {} ,
					( byte ) 121 , new byte[] {} );

	/** 应用上下文 */
	static Context appContext;

	/** 缓存大小限制 */
	private long sizeLimit;

	/** 文件过滤器 */
	private static final FilenameFilter CACHE_FILE_FILTER = new PrefixFileFilter ();

	/**
	 * 创建缓存
	 * @param context 应用程序上下文
	 */
	public DiskImageCache ( String uniqueName , Context context )
	{
		// Uses a limit of 1024 * 1024 * 16 = 16,777,216 bytes.
		this ( uniqueName , 1024 * 1024 * 16 , context );
	}

	private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

	// Mirrors entries.size() and is refreshed after every insert or eviction.
	private int entryCount = 0;

	// Running sum in bytes of the recorded files' lengths; trimToSize compares it with sizeLimit,
	// and only clear resets it.
	private int totalSize = 0;

	// Upper bound of 8192 recorded entries, checked alongside the byte limit.
	private final int maxEntryCount = 8 * 1024;

	// Quality passed to Bitmap.compress; lossless formats such as the default PNG ignore it.
	private int compressQuality = 70;

	private final File cacheDir;

	/**
	 * 创建缓存
	 * @param context 应用程序上下文
	 */
	public DiskImageCache ( String uniqueName , long diskCacheSize ,
			Context context )
	{
		cacheDir = FileUtils.getExternalDir ( uniqueName );
		sizeLimit = diskCacheSize;
		// The field is static, so every instance shares it, each constructor overwrites it, and
		// the static buildFilePath reads it.
		appContext = context;
	}

	private static void clearDirectory ( final File directory )
	{
		// Only files accepted by CACHE_FILE_FILTER are deleted; listFiles gives null when the path
		// is not a readable directory.
		File[] files = directory.listFiles ( CACHE_FILE_FILTER );

		if (files == null)
		{
			return;
		}

		for (int i = 0 ; i < files.length ; i++)
		{
			files[i].delete ();
		}
	}

	public String getFilePath ( String cacheKey )
	{
		return buildFilePath ( cacheDir , cacheKey );
	}

	// Works on the directory from getDiskCacheDir rather than on an instance's cacheDir, so no
	// instance's map or counters change.
	public static void clearDiskCache ( Context context , String uniqueName )
	{
		File directory = getDiskCacheDir ( context , uniqueName );
		clearDirectory ( directory );
	}

	/**
	 * 生成字符串摘要的十六进制形式，失败时返回空字符串
	 */
	public static String hashKey ( String key )
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance ( StringDecryptor
					.decryptWithMiddleSeed ( new byte[] {} , ( byte ) 121 ,
							new byte[] {} ) );
			// getBytes uses the platform default charset, so for non-ASCII keys the digest depends
			// on that charset.
			digest.update ( key.getBytes () );

			byte[] hash = digest.digest ();
			StringBuilder hexString = new StringBuilder ();

			for (byte b : hash)
			{
				// Each byte is masked to 0..255 and written as two hex digits: byte -1 becomes
				// "ff", and byte 10 becomes "a", padded to "0a".
				String hex = Integer.toHexString ( 0xff & b );
				if (hex.length () == 1)
				{
					hexString.append ( '0' );
				}
				hexString.append ( hex );
			}

			return hexString.toString ();
		}
		catch (Exception e)
		{
			// Any failure, including a null key, is logged and yields an empty string instead of
			// an exception.
			AppLogger.warn ( LOG_TAG , e.getMessage () );
		}

		return "";
	}

	/**
	 * 获取包名散列值
	 *
	 * @param context 上下文
	 * @return 返回包名散列值
	 */
	public static String hashPackageName ( Context context )
	{
		String packageHash = "";

		try
		{
			// A null context fails here and is logged, leaving the empty string; hashKey handles
			// its own failures.
			packageHash = hashKey ( context.getPackageName () );
		}
		catch (Exception e)
		{
			AppLogger.warn ( LOG_TAG , e.getMessage () );
		}

		return packageHash;
	}

	static String buildUniqueName ( Context context , String originalUniqueKey )
	{
		if (context == null)
		{
			AppLogger
					.warn ( LOG_TAG , StringDecryptor
							.decryptWithTrailingSeed ( new byte[] {} ,
									new byte[] {} , ( byte ) 121 ) );
			// Without a context the prefix is five characters of a random UUID, so it differs from
			// one call to the next.
			String uuid = UUID.randomUUID ().toString ();
			return uuid.substring ( 0 , 5 );
		}

		String prefix = hashKey ( originalUniqueKey + hashPackageName ( context ) );
		// An empty digest falls back to the same random five-character prefix.
		prefix = TextUtils.isEmpty ( prefix ) ? UUID.randomUUID ().toString ()
				.substring ( 0 , 5 ) : prefix;

		return prefix + StringDecryptor.decryptWithMiddleSeed ( new byte[] {} ,
				( byte ) 121 , new byte[] {} );
	}

	/**
	 * 写入图片
	 */
	private boolean writeBitmap ( Bitmap bitmap , String filePath )
			throws IOException , FileNotFoundException
	{
		if (bitmap == null)
		{
			// A null bitmap writes nothing and reports failure, so putBitmap records no entry.
			return false;
		}

		BufferedOutputStream out = null;
		try
		{
			out = new BufferedOutputStream ( new FileOutputStream ( filePath ) ,
					BUFFER_SIZE );
			// Returns compress's result; the stream is closed in finally either way, and an error
			// from opening or writing the file reaches the caller.
			return bitmap.compress ( compressFormat , compressQuality , out );
		}
		finally
		{
			FileUtils.closeQuietly ( out );
		}
	}

	/**
	 * Get a cache directory: the internal cache dir when the storage state
	 * differs from the given one and external storage is removable, the
	 * external cache dir otherwise.
	 *
	 * @param context
	 *            The context to use
	 * @param uniqueName
	 *            A unique directory name to append to the cache dir
	 * @return The cache dir
	 */
	public static File getDiskCacheDir ( Context context , String uniqueName )
	{
		final String cachePath = !TextUtils.equals ( Environment.getExternalStorageState () ,
				StringDecryptor.decryptWithSeed ( ( byte ) 121 , new byte[] {} ,
						new byte[] {} ) )
				&& isRemovableStorage () ? context.getCacheDir ().getPath ()
				: getExternalCacheDir ( context ).getPath ();

		return new File ( cachePath + File.separator + uniqueName );
	}

	/**
	 * 超出数量或大小限制时，每次最多淘汰MAX_TRIM_COUNT个条目
	 */
	private void trimToSize ()
	{
		// Each call removes at most four entries, so a cache six files over its limit loses four
		// now and the rest on later writes.
		for (int iCount = 0 ; iCount < MAX_TRIM_COUNT ; iCount++)
		{
			if ((entryCount > maxEntryCount) || (totalSize > sizeLimit))
			{
				// The first entry in access order is the least recently used; this iteration runs
				// only from putBitmap, inside synchronized(entries), as a synchronized map
				// requires.
				Map.Entry<String , String> eldest = entries.entrySet ()
						.iterator ().next ();
				File victim = new File ( eldest.getValue () );
				// The length is read before deleting, since a deleted file reports zero.
				long victimSize = victim.length ();

				entries.remove ( eldest.getKey () );
				victim.delete ();

				entryCount = entries.size ();
				totalSize -= victimSize;
			}
		}
	}

	/**
	 * Builds the file path to a cache file using its key and the directory to
	 * save it.
	 *
	 * @param directory
	 *            The cache directory.
	 * @param key
	 *            The raw key for this entry.
	 * @return The file pointed to by the cache and key combination.
	 */
	public static String buildFilePath ( File directory , String key )
	{
		String filePath = null;

		try
		{

			// The name joins the directory, the hashed prefix and the key with one fixed substring
			// removed and then URL-encoded, so a '/' in the key is encoded and cannot form a
			// subdirectory.
			filePath = directory.getAbsolutePath
					() + File.separator + buildUniqueName ( appContext ,
					keyPrefix ) + URLEncoder.encode ( key.replace(StringDecryptor.decryptWithMiddleSeed ( new byte[] {} ,
							( byte ) 121 , new byte[] {} ),"") , StringDecryptor.decryptWithSeed ( ( byte ) 121 , new byte[] {} ,
					new byte[] {} ) );
		}
		catch (UnsupportedEncodingException e)
		{
			// Returns null when the charset named for encoding is unsupported.
			return null;
		}

		return filePath;
	}

	/**
	 * @param context The context to use
	 * @return The external cache dir
	 */
	private static File getExternalCacheDir ( Context context )
	{
		return context.getExternalCacheDir ();
	}

	private static boolean isRemovableStorage ()
	{
		return Environment.isExternalStorageRemovable ();
	}

	// Access-ordered (third argument true), so each get or put moves a key to the end and
	// iteration starts at the least recently used key; compound steps also lock on this map.
	private final Map<String , String> entries = Collections
			.synchronizedMap ( new LinkedHashMap<String , String>(
					INITIAL_CAPACITY , LOAD_FACTOR , true ) );

	private void recordEntry ( String cacheKey , String filePath )
	{
		// Every caller holds the entries lock; the length is read after the file is fully written,
		// so the total counts the whole file.
		entries.put ( cacheKey , filePath );
		entryCount = entries.size ();
		totalSize += new File ( filePath ).length ();
	}

	public Bitmap getBitmap ( String cacheKey )
	{
		synchronized (entries)
		{
			Bitmap result = null;
			// entries.get counts as an access and moves the key to most recently used.
			String filePath = entries.get ( cacheKey );

			if (filePath == null)
			{
				// A file already on disk under the built name is adopted into the map before
				// decoding, so instances sharing the directory can read each other's files.
				filePath = buildFilePath ( cacheDir , cacheKey );
				boolean file_exists = ((true == (new File ( filePath ).exists ())) ? true
						: false);

				if (true == file_exists)
				{
					recordEntry ( cacheKey , filePath );
					// decodeFile returns null for an undecodable file, but the entry stays
					// recorded.
					result = BitmapFactory.decodeFile ( filePath );
				}
			}
			else
			{
				result = BitmapFactory.decodeFile ( filePath );
			}

			return result;
		}
	}

	public void putBitmap ( String cacheKey , Bitmap bitmap )
	{
		synchronized (entries)
		{
			// A known key is never rewritten: the old file stays, and the call returns without
			// writing.
			String filePath = entries.get ( cacheKey );

			if (filePath == null)
			{
				try
				{
					filePath = buildFilePath ( cacheDir , cacheKey );

					if (true == writeBitmap ( bitmap , filePath ))
					{
						recordEntry ( cacheKey , filePath );
						// Trimming follows recording so that the new file's length counts toward
						// the limit.
						trimToSize ();
					}
				}
				catch (IOException e)
				{
				}

			}
		}
	}

	public byte[] getBytes ( String cacheKey )
	{
		synchronized (entries)
		{
			byte[] data = null;
			String filePath = entries.get ( cacheKey );
			FileInputStream inputStream = null;

			if (filePath != null)
			{
				try
				{
					inputStream = new FileInputStream ( filePath );
				}
				catch (FileNotFoundException e)
				{
				}

				// If the mapped file is gone, the stream stays null and is passed to readBytes as
				// such.
				data = FileUtils.readBytes ( inputStream );
			}
			else
			{
				filePath = buildFilePath ( cacheDir , cacheKey );
				boolean file_exists = ((true == (new File ( filePath ).exists ())) ? true
						: false);

				if (true == file_exists)
				{
					// The entry is recorded before reading, in the same way getBitmap adopts files
					// it finds on disk.
					recordEntry ( cacheKey , filePath );
					try
					{
						inputStream = new FileInputStream ( filePath );
					}
					catch (FileNotFoundException e)
					{
					}

					data = FileUtils.readBytes ( inputStream );
				}
			}
			// One close serves both branches; on a miss the stream is still null.
			FileUtils.closeQuietly ( inputStream );

			return data;
		}
	}

	public void setCompressFormat ( Bitmap.CompressFormat compressFormat ,
			int quality )
	{
		// Affects only later writes; stored files keep the format they were written in.
		this.compressFormat = compressFormat;
		compressQuality = quality;
	}

	public boolean contains ( String cacheKey )
	{
		// A map hit answers without a disk check, and containsKey does not change the access
		// order.
		if (true == entries.containsKey ( cacheKey ))
		{
			return true;
		}

		String filePath = buildFilePath ( cacheDir , cacheKey );
		boolean file_exists = ((true == (new File ( filePath ).exists ())) ? true
				: false);

		if (true == file_exists)
		{
			// Only the recording step is locked; the lookup and the existence check run before it.
			synchronized (entries)
			{
				recordEntry ( cacheKey , filePath );
			}
		}

		return file_exists;
	}

	public void clear ()
	{
		synchronized (entries)
		{
			// Deletes the matching files, then empties the map and zeroes both counters within one
			// locked step.
			clearDirectory ( cacheDir );
			entries.clear ();
			entryCount = 0;
			totalSize = 0;
		}
	}

}
