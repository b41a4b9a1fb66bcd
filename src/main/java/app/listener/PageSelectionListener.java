package app.listener;

/** The object that the typeface cache's lookups lock on. */
public final class PageSelectionListener {
}
