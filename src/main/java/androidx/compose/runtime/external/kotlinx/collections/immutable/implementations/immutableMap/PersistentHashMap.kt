package androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap

/**
 * A map that does not change once made. In a chain of keys (PersistentMapKeys) each key maps to
 * the key after it.
 */
class PersistentHashMap<K, V>(private val entries: Map<K, V>) {
    val size: Int get() = entries.size

    fun containsKey(key: K): Boolean = entries.containsKey(key)

    operator fun get(key: K): V? = entries[key]

    companion object {
        fun <K, V> emptyOf(): PersistentHashMap<K, V> = PersistentHashMap(emptyMap())
    }
}
