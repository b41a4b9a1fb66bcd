package app.collect;

import java.util.Map;

import markers.MappedMarker;

/**
 * Declares nothing of its own and only joins Map with MappedMarker.
 */
public interface ExtendedMap<K, V> extends Map<K, V>, MappedMarker {
}
