package helpers

/** A value made when it is first asked for, and kept. */
class LazyHolder(@JvmField val value: Lazy<Any?>)
