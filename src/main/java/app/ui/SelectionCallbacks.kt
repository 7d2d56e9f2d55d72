package app.ui

import app.action.Action0
import app.action.Action1
import app.feed.FeedState

/** A choice menu's item click (kind 12): hands [key] to [onSelect] and closes the feed's open picker. */
class SelectionCallbacks(private val onSelect: Action1?, private val key: Any?, private val feed: FeedState?, private val kind: Int) : Action0 {
    override fun invoke(): Any? {
        onSelect?.invoke(key)
        feed?.selection?.value = null
        return Unit
    }
}
