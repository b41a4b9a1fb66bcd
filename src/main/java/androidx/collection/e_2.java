package androidx.collection;

/** LruCache under the name the font loader gives it: a() gets, b() puts. */
public final class e_2 extends LruCache<Object, Object> {
    public e_2(int maxSize) {
        super(maxSize);
    }

    public Object a(Object key) {
        return get(key);
    }

    public Object b(Object key, Object value) {
        return put(key, value);
    }
}
