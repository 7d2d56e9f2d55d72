package app.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.browse.DiscoverViewModel
import app.browse.WatchFilter
import app.feed.DiscoverMessage
import app.feed.PickerChoices
import app.feed.PickerState
import app.theme.Spacing
import tv.dorvonor.mobile.R

/** Discover's "pickers" item: the open picker's choices (kind 4). */
class PickerItems(val kind: Int, val state: PickerState) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { PickerChoices(state) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Any?, Any?) -> Any?).invoke(composer, 0)
    }
}

/** Discover's "w-empty" item: titles came, but the watched picker hides them all (kind 4). */
class EmptyWatchedContent(val kind: Int, val filters: DiscoverViewModel, val spacing: Spacing) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val watched = filters.getFilters().watched == WatchFilter.WATCHED
        val content: @Composable () -> Unit = { DiscoverMessage(stringResource(if (watched) R.string.b_watched_empty else R.string.b_unwatched_empty), spacing) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Any?, Any?) -> Any?).invoke(composer, 0)
    }
}
