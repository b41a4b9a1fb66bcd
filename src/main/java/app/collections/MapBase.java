package app.collections;

/** Kotlin's AbstractMap. */
public abstract class MapBase<K, V> extends kotlin.collections.AbstractMap<K, V> {
}
