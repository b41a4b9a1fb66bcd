package app.common

/** The mark that ends a chain of keys. */
object EndOfChain
