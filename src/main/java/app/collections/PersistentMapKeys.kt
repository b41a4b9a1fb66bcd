/*
 * Presents the keys of a persistent hash map as a read-only set. Size and membership are answered
 * by the wrapped map, while iteration goes through a separate iterator built from root and the
 * map. The set therefore reflects whichever map instance it was constructed with.
 */
package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import app.collect.ExtendedCollection
import app.common.EndOfChain

internal class PersistentMapKeys(
    val root: Any?,
    val tail: Any?,
    val map: PersistentHashMap<Any?, *>
) : AbstractSet<Any>(), ExtendedCollection<@UnsafeVariance Any> {

    /**
     * Size is read from the map on every call, so it always equals the map's entry count.
     */
    override val size: Int get() = map.size

    override fun contains(element: @UnsafeVariance Any) = map.containsKey(element)

    /**
     * Each call creates a fresh iterator starting from root, so separate loops do not share a
     * position.
     */
    override fun iterator(): MutableIterator<Any> = PersistentMapKeysIterator(root, map)

    // ExtendedCollection is a java.util.Set, which Kotlin takes as mutable; a persistent map's keys
    // do not change.
    override fun add(element: Any): Boolean = throw UnsupportedOperationException()
    override fun remove(element: Any): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<Any>): Boolean = throw UnsupportedOperationException()
    override fun removeAll(elements: Collection<Any>): Boolean = throw UnsupportedOperationException()
    override fun retainAll(elements: Collection<Any>): Boolean = throw UnsupportedOperationException()
    override fun clear() = throw UnsupportedOperationException()

    companion object {
        // Shared empty instance: both chain ends are EndOfChain and the map has no entries, so
        // size is 0 and contains is false for every element.
        val EMPTY = PersistentMapKeys(EndOfChain, EndOfChain, PersistentHashMap.emptyOf<Any?, Any?>())
    }
}
