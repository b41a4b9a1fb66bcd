package app.coroutine

import kotlin.coroutines.Continuation

/**
 * Continuation that invokes [block] with [receiver] on its first resume
 * and hands back the resumed result on its second.
 */
class BlockCoroutine(
    @JvmField val receiver: Any?,
    completion: Continuation<Any?>,
    @JvmField val block: Function2<Any?, Continuation<Any?>, Any?>
) : StepContinuation(completion) {
    /**
     * Resume state: 0 invokes block with receiver and this continuation, 1 returns the next
     * resumed result, and any further resume throws IllegalStateException.
     */
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                ResultChecks.throwOnFailure(result)
                block(receiver, this)
            }
            1 -> {
                label = 2
                ResultChecks.throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
