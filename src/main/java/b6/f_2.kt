package b6

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation whose step is n: each resume runs it with the result, and what it returns, unless
 * it suspended, goes on to the completion.
 */
abstract class f_2(@JvmField val completion: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion.context

    abstract fun n(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            n(result).also { if (it === COROUTINE_SUSPENDED) return }
        } catch (failure: Throwable) {
            completion.resumeWith(Result.failure(failure))
            return
        }
        completion.resumeWith(Result.success(outcome))
    }
}
