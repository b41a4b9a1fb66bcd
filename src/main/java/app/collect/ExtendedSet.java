package app.collect;

import java.util.Collection;
import java.util.Set;

import markers.MappedMarker;

/**
 * Declares nothing of its own and only joins Set with MappedMarker.
 */
public interface ExtendedSet<E> extends Set<E>, Collection<E>, MappedMarker {
}
