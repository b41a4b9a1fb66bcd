package collections;

/** CollectionUtils under the name StopwatchFragment uses. */
public final class IterableUtils extends CollectionUtils {
}
