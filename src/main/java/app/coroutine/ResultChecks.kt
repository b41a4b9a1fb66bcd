package app.coroutine

/** Throws what a failed result holds; a value or a successful result passes. */
object ResultChecks {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) {
            result.getOrThrow()
        }
    }
}
