package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import app.collect.ExtendedCollection
import app.common.PageSelectionListener

/**
 * A key view over map: size and contains read map directly, while iteration starts from root; tail
 * is not read here.
 */
internal class PersistentMapKeys(
    val root: Any?,
    val tail: Any?,
    val map: PersistentHashMap<Any?, *>
) : AbstractSet<Any>(), ExtendedCollection<@UnsafeVariance Any> {

    override val size: Int get() = map.size

    override fun contains(element: @UnsafeVariance Any) = map.containsKey(element)

    override fun iterator(): Iterator<Any> = PersistentMapKeysIterator(root, map)

    companion object {
        val EMPTY = PersistentMapKeys(PageSelectionListener, PageSelectionListener, PersistentHashMap.emptyOf<Any?, Any?>())
    }
}
