package app.common;

import app.cache.Cache;
import app.listener.PageSelectionListener;

/** The typeface cache: its lock and the cached typefaces. */
public final class TypefaceCache {
    public final PageSelectionListener lock = new PageSelectionListener();
    public final Cache cache = new Cache(16);
}
