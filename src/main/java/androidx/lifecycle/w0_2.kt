package androidx.lifecycle

/** A value made when it is first asked for, and kept. */
class w0_2(@JvmField val value: Lazy<Any?>)
