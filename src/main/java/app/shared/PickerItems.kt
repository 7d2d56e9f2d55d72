package app.shared

import androidx.compose.runtime.Composable
import app.feed.PickerChoices
import app.feed.PickerState

/** Discover's "pickers" item: the open picker's choices (kind 4). */
class PickerItems(val kind: Int, val state: PickerState) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { PickerChoices(state) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Any?, Any?) -> Any?).invoke(composer, 0)
    }
}

/** Discover's "w-empty" item (titles came, but the watched picker hides them all): ComposeLambda2's kind 4. */
typealias EmptyWatchedContent = app.ui.ComposeLambda2
