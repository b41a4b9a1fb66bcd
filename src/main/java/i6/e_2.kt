package i6

/** Throws what a failed result holds; a value or a successful result passes. */
object e_2 {
    @JvmStatic
    fun q1(result: Any?) {
        if (result is Result<*>) {
            result.getOrThrow()
        }
    }
}
