package app.collect;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares nothing of its own and only joins Map with KMappedMarker.
 */
public interface ExtendedMap<K, V> extends Map<K, V>, KMappedMarker {
}
