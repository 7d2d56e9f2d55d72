package app.work

/** A blocking call that CoroutineTask's kind 7 runs where cancellation interrupts it (blocking.BlockingCalls). */
fun interface BlockingCall {
    fun invoke(): Any?
}
