package app.cache;

import android.util.LruCache;

/** An LruCache of any keys and values. */
public final class Cache extends LruCache<Object, Object> {
    public Cache(int maxSize) {
        super(maxSize);
    }
}
