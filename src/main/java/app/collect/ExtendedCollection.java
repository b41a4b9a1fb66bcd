/*
 * Joins ExtendedSet and Collection with KMappedMarker and declares no members of its own.
 */
package app.collect;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ExtendedCollection<E> extends ExtendedSet<E>, Collection<E>, KMappedMarker {
}
