package tv.dorvonor.core.room

/** Cancels a task scheduled on a [Loop]. */
fun interface Cancel {
    fun cancel()
}
