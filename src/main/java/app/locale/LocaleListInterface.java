package app.locale;

/** A list of locales as LocaleListCompat holds it. */
public interface LocaleListInterface {
    Object getList();
}
