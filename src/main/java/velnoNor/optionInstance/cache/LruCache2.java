/*
 * Bounded map that evicts least recently used entries once the sum of entry sizes exceeds a
 * maximum. Each entry's size comes from sizeOf, 1 by default so the limit counts entries, and
 * safeSizeOf checks that it is not negative. Map changes and counters are updated under the
 * instance lock, while create and entryRemoved run outside it. put and resize finish by calling
 * trimToSize, as does get after storing a created value, and trimToSize removes the eldest entries
 * one at a time until the size fits.
 */
package velnoNor.optionInstance.cache;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Lru缓存
 */
@SuppressLint ( "NamingConventionWarning" )
public class LruCache2<K, V>
{
	/** 哈希表 */
	private final LinkedHashMap<K, V> map;

	/** 缓存的总大小 */
	private int size;

	/** 可用缓存的最大容量 */
	private int maxSize;

	/** put方法执行次数 */
	private int putCount;

	/** 执行create次数 */
	private int createCount;

	/** 淘汰的次数 */
	private int evictionCount;

	/** get能命中的次数 */
	private int hitCount;

	/** get在哈希表中未命中的次数 */
	private int missCount;

	/**
	 * 构造一个Lru缓存
	 */
	public LruCache2(int maxSizeValue)
	{
		if (maxSizeValue <= 0)
		{
			throw new IllegalArgumentException(StringDecryptor
					.decryptWithTrailingSeed( new byte[] {} , new byte[] {} , ( byte ) -4 ));
		}
		this.maxSize = maxSizeValue;

		// map是一个有序的LinkedHashMap，传入第三个参数true。原因在于，默认的LinkedHashMap排序的方式是插入顺序
		this.map = new LinkedHashMap<K, V>(0 , 0.75f , true);
	}

	/**
	 * 根据给定的最大容量重设缓存大小，容量不大于0时抛出异常
	 */
	public void resize(int maxSizeValue)
	{
		if (maxSizeValue <= 0)
		{
			throw new IllegalArgumentException(StringDecryptor.decryptWithTrailingSeed(new byte[] {} ,
					new byte[] {} , ( byte ) -4));
		}

		synchronized (this)
		{
			this.maxSize = maxSizeValue;
		}
		// Trimming runs after the lock is released; trimToSize takes it again for each eviction.
		trimToSize(maxSizeValue);
	}

	/**
	 * 获取key对应的值，未命中时尝试通过create创建
	 */
	public final V get(K key)
	{
		if (key == null)
		{
			throw new NullPointerException(StringDecryptor.decryptWithMiddleSeed( new byte[] {} , ( byte ) -4 ,
					 new byte[] {}));
		}

		V mapValue;
		synchronized (this)
		{
			mapValue = map.get(key);
			if (mapValue != null)
			{
				// 命中时累加命中次数
				hitCount++;
				return mapValue;
			}
			missCount++;
		}

		/*
		 * Attempt to create a value. This may take a long time, and the map
		 * may be different when create() returns. If a conflicting value was
		 * added to the map while create() was working, we leave that value in
		 * the map and release the created value.
		 */

		V createdValue = create(key);
		// A null from create, which the default returns, ends the miss with nothing stored.
		if (createdValue == null) return null;

		V previous;
		synchronized (this)
		{
			createCount++;
			// Putting the old value back keeps a value another thread stored while create ran; the
			// created value then goes to entryRemoved instead.
			previous = map.put(key, createdValue);

			if (previous != null)
			{
				// There was a conflict so undo that last put
				map.put(key, previous);
			}
			else
			{
				// Only a newly stored value adds to size; on a conflict the size stays unchanged.
				size += safeSizeOf(key, createdValue);
			}
		}

		if (previous != null)
		{
			// 如果原来已有值，则进行entryRemoved操作。
			entryRemoved(false, key, createdValue, previous);
			return previous;
		}

		// 因为有条目被加入缓存，所以是缓存要溢出了，调用trimToSize跟size比对进行淘汰处理
		trimToSize(maxSize);
		return createdValue;
	}

	/**
	 * 自定义cache里面的value的大小，默认返回1，即缓存的条数
	 */
	protected int sizeOf(K key, V value)
	{
		return 1;
	}

	/**
	 * 淘汰整个缓存 等同于 trimToSize(-1),直接把整个缓存全干掉了
	 */
	public final void evictAll()
	{
		// -1 is below every possible size, including 0 when sizeOf returns 0, so the loop stops
		// only when the map is empty.
		trimToSize(-1); // -1 will evict 0-sized elements
	}

	/**
	 * 调整缓存大小到指定容量
	 */
	private void trimToSize(int maxSizeValue)
	{
		while (true)
		{
			K key;
			V value;
			synchronized (this)
			{
				// Detects a running size that no longer matches the contents, for example when
				// sizeOf gives a different result at removal than at insertion.
				if (size < 0 || (map.isEmpty() && size != 0))
				{
					throw new IllegalStateException(getClass().getName()
							+ StringDecryptor.decryptWithMiddleSeed( new byte[] {} ,
									( byte ) -4 , new byte[] {} 	));
				}

				if (size <= maxSizeValue)
				{
					// 缓存没有溢出 直接retrun 如果缓存的容量减小了，也需要循环淘汰。
					break;
				}

				// 取出map里最老的条目：按访问顺序排序的LinkedHashMap中，它位于第一个位置
				Map.Entry<K, V> toEvict = null;
				for (Map.Entry<K, V> entry : map.entrySet())
				{
					toEvict = entry;
					break;
				}

				if (toEvict == null)
				{
					break;
				}

				key = toEvict.getKey();
				value = toEvict.getValue();
				map.remove(key);
				// Example: maxSize 3, sizeOf 1 and four entries give size 4; one pass removes the
				// eldest, leaving 3, which ends the loop.
				size -= safeSizeOf(key, value);
				evictionCount++;
			}

			// 通知条目已被淘汰
			entryRemoved(true, key, value, null);
		}
	}

	/**
	 * 计算Key/Value对
	 */
	private int safeSizeOf(K key, V value)
	{
		int result = sizeOf(key, value);
		if (result < 0)
		{
			throw new IllegalStateException(StringDecryptor.decryptWithSeed( ( byte ) -4 ,
					 new byte[] {} , new byte[] {} ) + key + StringDecryptor.decryptWithSeed( ( byte ) -4 ,
							 new byte[] {} , new byte[] {} ) + value);
		}
		return result;
	}

	/**
	 * 当元素被回收或主动删除时，调用该方法。
	 * evicted为true：因缓存溢出被淘汰
	 * evicted为false：被remove删除或被put替换
	 */
	protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue)
	{
	}

	/**
	 * 方法给子类重写 用以初始化一些数据/对象
	 */
	protected V create(K key)
	{
		return null;
	}

	/**
	 * 添加对应key的value到缓存中
	 * 并且返回一个之前对应key的条目已经存在的值
	 * @return 如果原来就已经存在对应的值的话 返回原值
	 */
	public final V put(K key, V value)
	{
		if (key == null || value == null)
		{
			throw new NullPointerException(StringDecryptor.decryptWithMiddleSeed( new byte[] {} ,
					( byte ) -4 , new byte[] {} ));
		}

		V previous;
		synchronized (this)
		{
			putCount++;
			// Adds before subtracting, so replacing a value of size 2 with one of size 5 raises
			// size by 3.
			size += safeSizeOf(key, value);
			previous = map.put(key, value);
			if (previous != null)
			{
				size -= safeSizeOf(key, previous);
			}
		}

		if (previous != null)
		{
			// A replacement is reported with evicted false and the new value; a plain insert
			// reports nothing.
			entryRemoved(false, key, previous, value);
		}

		// If one value's size alone exceeds maxSize, trimming evicts everything, including that
		// value.
		trimToSize(maxSize);
		return previous;
	}

	/**
	 * 当前缓存内条目占的总容量
	 */
	public final synchronized int getSize()
	{
		return size;
	}

	/**
	 * 允许的最大容量
	 */
	public final synchronized int getMaxSize()
	{
		return maxSize;
	}

	/**
	 * 返回当前缓存条目的快照 以LinkedHashMap 返回
	 */
	public final synchronized Map<K, V> snapshot()
	{
		// Copy in access order, eldest first; later changes to the cache do not affect it.
		return new LinkedHashMap<K, V>(map);
	}

	public final synchronized int getPutCount()
	{
		return putCount;
	}

	public final synchronized int getCreateCount()
	{
		return createCount;
	}

	public final synchronized int getEvictionCount()
	{
		return evictionCount;
	}

	/**
	 * Returns the number of times {@link #get} returned a value that was
	 * already present in the cache.
	 */
	public final synchronized int getHitCount()
	{
		return hitCount;
	}

	/**
	 * 返回get未命中的次数
	 */
	public final synchronized int getMissCount()
	{
		return missCount;
	}

	/**
	 * 删除对应的key的value
	 */
	public final V remove(K key)
	{
		if (key == null)
		{
			throw new NullPointerException(StringDecryptor.decryptWithMiddleSeed( new byte[] {} ,
					 ( byte ) -4 ,  new byte[] {}));
		}

		V previous;
		synchronized (this)
		{
			previous = map.remove(key);
			if (previous != null)
			{
				size -= safeSizeOf(key, previous);
			}
		}

		if (previous != null)
		{
			entryRemoved(false, key, previous, null);
		}
		return previous;
	}

	/**
	 * 返回缓存的最大容量及命中统计
	 */
	@Override
	public final synchronized String toString()
	{
		int accesses = hitCount + missCount;
		// Integer division truncates, so 2 hits in 3 accesses gives 66, and zero accesses gives 0
		// without dividing.
		int hitPercent = accesses != 0 ? ( 100 * hitCount / ( accesses ) ) : 0;
		return String.format(Locale.getDefault(), StringDecryptor.decryptWithSeed( ( byte ) -4 ,
						 new byte[] {} ,  new byte[] {}), maxSize, hitCount, missCount, hitPercent);
	}

}
