package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation whose step is invokeSuspend: each resume runs it with the result, and what it returns, unless
 * it suspended, goes on to the completion.
 */
abstract class StepContinuation(@JvmField val completion: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion.context

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result).also { if (it === COROUTINE_SUSPENDED) return }
        } catch (failure: Throwable) {
            completion.resumeWith(Result.failure(failure))
            return
        }
        completion.resumeWith(Result.success(outcome))
    }
}
