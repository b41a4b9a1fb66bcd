package collections;

/** CollectionUtils under the name StopwatchClickListener uses. */
public final class ListUtils extends CollectionUtils {
}
