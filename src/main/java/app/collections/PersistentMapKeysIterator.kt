package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import app.common.EndOfChain

/** Walks a chain of keys from its first: each key's value in the map is the key after it. */
internal class PersistentMapKeysIterator(
    private var nextKey: Any?,
    private val map: PersistentHashMap<Any?, *>
) : MutableIterator<Any> {
    override fun hasNext(): Boolean = nextKey !== EndOfChain

    override fun next(): Any {
        val key = nextKey
        if (!hasNext() || key == null) throw NoSuchElementException()
        nextKey = map[key]
        return key
    }

    override fun remove() = throw UnsupportedOperationException()
}
