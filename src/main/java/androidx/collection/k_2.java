package androidx.collection;

/** SimpleArrayMap under the name the font loader gives it. */
public final class k_2 extends SimpleArrayMap<Object, Object> {
}
