package app.collections;

/** Kotlin's AbstractCollection. */
public abstract class CollectionBase<E> extends kotlin.collections.AbstractCollection<E> {
}
