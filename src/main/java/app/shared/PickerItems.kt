package app.shared

import app.feed.PickerChoices
import app.feed.PickerState

/** Discover's "pickers" item: the open picker's choices (kind 4). */
class PickerItems(val kind: Int, val state: PickerState) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = app.entry.draw(u0.e0_2.of(composer)) { PickerChoices(state) }
}

/** Discover's "w-empty" item (titles came, but the watched picker hides them all): ComposeLambda2's kind 4. */
typealias EmptyWatchedContent = app.ui.ComposeLambda2
