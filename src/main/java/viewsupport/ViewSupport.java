package viewsupport;

import java.util.WeakHashMap;

/** Per-view state kept off the views themselves. */
public final class ViewSupport {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
