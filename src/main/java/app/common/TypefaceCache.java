package app.common;

import app.cache.Cache;
/** The typeface cache: its lock and the cached typefaces. */
public final class TypefaceCache {
    public final TypefaceCacheLock lock = new TypefaceCacheLock();
    public final Cache cache = new Cache(16);
}
