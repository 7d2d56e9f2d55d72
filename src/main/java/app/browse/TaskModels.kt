package app.browse

import flow.state.IntCounter

// The models CoroutineTask and CoroutineTask2 read, with the members they read.

/** What asks a session's screens to load again: each tick of [selection] (model.Refresher). */
class ImageCacheRegistry {
    @JvmField
    val selection = IntCounter(0)
    val ticks: IntCounter get() = selection
}

/** Told when a counted value moves on from the one last seen (CoroutineTask2's kind 5). */
fun interface ChangeHandler {
    fun onCountChanged()
}

/** A model with a count that CoroutineTask2's kind 5 watches. */
open class CounterHolder {
    val count = IntCounter(0)
}

/** A model whose message shows as a toast while its counter is above 0 (CoroutineTask2's kind 6): a title's state. */
open class MessageModel {
    val counter = IntCounter(0)
}
