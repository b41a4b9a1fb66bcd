package app.collect;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares nothing of its own and only joins Set with KMappedMarker.
 */
public interface ExtendedSet<E> extends Set<E>, Collection<E>, KMappedMarker {
}
