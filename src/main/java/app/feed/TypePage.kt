package app.feed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.action.Action1
import app.browse.RowLoader
import app.theme.Dimensions
import k2.b1_2
import tv.dorvonor.core.net.Row
import tv.dorvonor.mobile.R

// A type's browse page's list items (DiscoverContent) under the names it gives them.

/** The grid's head (0) or end (1) text: ItemContent2. */
typealias SectionText = ItemContent2

/** A row's placeholder while the page loads: FeedPlaceholderContent. */
typealias PlaceholderContent = FeedPlaceholderContent

/** A list's content type at an index: ListItemAccessor. */
typealias IndexedLookup = ListItemAccessor

/** The page's rows: FeedRowsContent's first form, over the page's [holder] and [state]. */
class RowItemContent(rows: List<*>, spacing: Dimensions, holder: b1_2, state: DetailState, onSelect: Action1) :
    (Any?, Any?, Any?, Any?) -> Any? by @Suppress("UNCHECKED_CAST") FeedRowsContent(rows as List<Row>, spacing, holder, state, onSelect)

/** The page's genre chips ("chips") or, built the other way round, its plates ("plates"): FeedSectionContent as a lazy item. */
class HeaderContent private constructor(private val section: FeedSectionContent) : (Any?, Any?, Any?) -> Any? {
    constructor(holder: b1_2, key: String, click: Action1) : this(FeedSectionContent(holder, key, click))
    constructor(key: String, holder: b1_2, click: Action1) : this(FeedSectionContent(key, holder, click))

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = app.entry.draw(u0.e0_2.of(composer)) { section() }
}

/** The paged grid's failure below its titles, with its retry (kind 2): the pager loads on. */
class PagerContent(val pager: RowLoader, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = app.entry.draw(u0.e0_2.of(composer)) {
        MediaComposables.ErrorState(stringResource(R.string.b_failed), true, { pager.start() }, u0.e0_2.of(currentComposer), 0)
    }
}
