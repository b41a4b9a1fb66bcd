package app.locale;

import java.util.Locale;

/**
 * A simple wrapper for LocaleList.
 */
public final class LocaleListCompat {

  public final LocaleListInterface impl;

  public LocaleListCompat(LocaleListApi24 impl) {
    this.impl = impl;
  }

  /**
   * Create a {@link LocaleListCompat} from a list of {@link Locale} separated by ','.
   *
   * @param list a list of Locale ids to be parsed with {@link Locale#forLanguageTag(String)}
   * @return the parsed list, or {@link #EMPTY} for a null or empty string.
   */
  public static LocaleListCompat forLanguageTags(String list) {
    if (list == null || list.isEmpty()) {
      return EMPTY;
    }
    // A limit of -1 keeps trailing empty tags, so "en,fr," gives three tags. Tags are not trimmed,
    // so a space after a comma stays part of the next tag.
    final String[] tags = list.split(",", -1);
    final Locale[] localeArray = new Locale[tags.length];
    for (int i = 0; i < localeArray.length; i++) {
      localeArray[i] = LocaleUtils.parseLocale(tags[i]);
    }
    return new LocaleListCompat(new LocaleListApi24(LocaleListPlatform.forLocales(localeArray)));
  }
  /**
   * EMPTY holds a list with no locales. A null string and an empty string both get this same
   * instance.
   */
  public static final LocaleListCompat EMPTY = new LocaleListCompat(
      new LocaleListApi24(LocaleListPlatform.forLocales()));
  @Override
  public final boolean equals(Object obj) {
    // Equality and hashCode both delegate to impl, so two wrappers are equal when their underlying
    // lists are equal.
    if (obj instanceof LocaleListCompat) {
      final LocaleListCompat other = (LocaleListCompat) obj;
      return impl.equals(other.impl);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return impl.hashCode();
  }

  @Override
  public final String toString() {
    return impl.toString();
  }
}
