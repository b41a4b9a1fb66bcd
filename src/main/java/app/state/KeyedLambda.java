package app.state;

import android.graphics.Typeface;

import app.common.TypefaceCache;

import app.common.FontCacheKey;
import app.common.FontEntry;
import app.common.FontFamily;
import kotlin.jvm.functions.Function1;

/**
 * A lambda over a key: kind 4 loads the family's typeface for the key; kind 5 stores a typeface
 * loaded later in the cache.
 */
public final class KeyedLambda implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;
    public final FontCacheKey key;

    public KeyedLambda(Object owner, int kind, FontCacheKey key) {
        this.owner = owner;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 4) {
            boolean italic = key.style == 1;
            return new FontEntry(Typeface.create(Typeface.DEFAULT, key.weight.weight, italic), true);
        }
        TypefaceCache cache = owner instanceof FontFamily ? ((FontFamily) owner).cache : (TypefaceCache) owner;
        synchronized (cache.lock) {
            cache.cache.put(key, argument);
        }
        return kotlin.Unit.INSTANCE;
    }
}
