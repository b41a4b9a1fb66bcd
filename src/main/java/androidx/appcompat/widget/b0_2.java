package androidx.appcompat.widget;

import app.cache.Cache;
import app.listener.PageSelectionListener;

/** The typeface cache: e is its lock, f the cached typefaces. */
public final class b0_2 {
    public final PageSelectionListener e = new PageSelectionListener();
    public final Cache f = new Cache(16);
}
