package app.converter

/** The unit menu listener under the name four converters use. */
typealias UnitMenuItemListener = UnitMenuClickListener
