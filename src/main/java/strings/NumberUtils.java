package strings;

import text.NumberParser;

/** NumberParser under the name ClockTicker uses. */
public final class NumberUtils extends NumberParser {
}
