/*
 * Keeps decoded bitmaps in memory by string key and caps their total pixel-byte size, evicting the
 * least recently used entries once the cap is passed. put keeps a running byte total that clear
 * resets and get never changes. The cap starts at a quarter of the VM's maximum heap. Any
 * exception inside the map calls is printed and swallowed, so callers never see one.
 */
package com.midevex.photoblender;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BitmapMemoryCache {
	private Map<String, Bitmap> entries;
	private long currentSize;
	private long sizeLimit;

	public BitmapMemoryCache() {
		// access-ordered, so iteration starts at the least recently used entry
		this.entries = Collections
				.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f,
						true));
		this.currentSize = 0L;
		// Placeholder value that the setLimit call below replaces straight away.
		this.sizeLimit = 1000000L;

		long maxMemory = Runtime.getRuntime().maxMemory();

		setLimit(maxMemory / 4L);
	}

	private static long sizeOf(Bitmap b) {
		if (b == null) {
			return 0;
		}
		// Bytes per row times the number of rows; for example, a 100x50 ARGB_8888 bitmap gives 400
		// * 50 = 20000 bytes.
		return b.getRowBytes() * b.getHeight();
	}

	public final void clear() {
		try {
			this.entries.clear();
			this.currentSize = 0;
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public final Bitmap get(String key) {
		Bitmap bitmap = null;
		try {
			if (this.entries.containsKey(key))
				bitmap = this.entries.get(key);
		} catch (NullPointerException e) {
		    e.printStackTrace();
		}
		return bitmap;
	}

	public final void put(String key, Bitmap value) {
		try {
			if (this.entries.containsKey(key))
				this.currentSize -= sizeOf(this.entries.get(key));
			this.entries.put(key, value);
			this.currentSize += sizeOf(value);
			Log.i("MemoryCache", "cache size=" + this.currentSize + " length="
					+ this.entries.size());

			if (this.currentSize > this.sizeLimit) {
				Iterator<Map.Entry<String, Bitmap>> iterator = this.entries
						.entrySet().iterator();
				// Because the map is in access order, this walks from the least recently used
				// entry and removes entries until the total is at or under the limit. The entry
				// just added can be removed too if it alone is larger than the limit.
				while (iterator.hasNext()) {
					Map.Entry<String, Bitmap> entry = iterator.next();
					this.currentSize -= sizeOf(entry.getValue());
					iterator.remove();
					if (this.currentSize <= this.sizeLimit)
						break;
				}
				Log.i("MemoryCache",
						"Clean cache. New size " + this
								.entries.size());
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	public final void setLimit(long limit) {
		this.sizeLimit = limit;
		Log.i("MemoryCache",
				"MemoryCache will use up to " + this.sizeLimit / 1024.0D
						/ 1024.0D + "MB");
	}
}
