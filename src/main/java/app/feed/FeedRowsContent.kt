/*
 * Renders one entry of a list of rows as a HeroRow, picked by index. The constructor used fixes
 * the setup. The first takes a content holder with per-row pages and a navigator whose state holds
 * a pair of row id and item id. The second takes a catalog view model and a focus state, and adds
 * a see-all action. The four-argument invoke is the form a lazy list calls for item content; it
 * casts the index and runs the composable. Each setup reads only the fields its own constructor
 * sets.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.action.Action1
import app.browse.CatalogViewModel
import app.browse.RowPageResult
import app.catalog.RowFocusState
import app.common.RowAction
import app.media.HeroRow
import app.theme.Dimensions
import k2.b1_2
import tv.dorvonor.core.net.Row
import v8.l_2

class FeedRowsContent : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Set only by the constructors: 0 for the content-holder setup, 1 for the catalog setup. It
     * selects the branch in the composable.
     */
    private val expanded: Int
    private val rows: List<Row>
    private val spacing: Dimensions
    /**
     * Set only by the first constructor. Reading it in the catalog setup would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigator: DetailState
    private val onSelect: Action1
    /**
     * Set only by the second constructor, like focus; the first setup never reads it.
     */
    private lateinit var state: CatalogViewModel
    private lateinit var content: b1_2
    private lateinit var focus: RowFocusState

    constructor(
        rows: List<Row>,
        spacing: Dimensions,
        content: b1_2,
        navigator: DetailState,
        onSelect: Action1
    ) {
        this.expanded = 0
        this.rows = rows
        this.spacing = spacing
        this.content = content
        this.navigator = navigator
        this.onSelect = onSelect
    }

    constructor(
        rows: List<Row>,
        state: CatalogViewModel,
        spacing: Dimensions,
        focus: RowFocusState,
        onSelect: Action1
    ) {
        this.expanded = 1
        this.rows = rows
        this.state = state
        this.spacing = spacing
        this.focus = focus
        this.onSelect = onSelect
    }

    /** The compiled form, as a lazy list's item content: (item scope, index, composer, changed). */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The index argument must be an Int; any other value makes this cast throw
        // ClassCastException.
        val content: @Composable () -> Unit = { invoke(index as Int) }
        @Suppress("UNCHECKED_CAST")
        return (content as (Any?, Any?) -> Any?).invoke(composer, 0)
    }

    @Composable
    operator fun invoke(index: Int) {
        // The caller must keep index inside rows, or this throws IndexOutOfBoundsException.
        val row = rows[index]
        if (expanded == 0) {
            Box(modifier = Modifier.padding(top = spacing.spacing())) {
                val title = row.title
                // Pages are looked up by row id. A row with no loaded page falls back to the items
                // it arrived with.
                val pageResult = content.pages[row.id]
                val items = pageResult?.items ?: row.items
                val ranked = row.ranked
                // The id is kept only when the pair's row id matches this row. For example, if the
                // state holds a pair for row A, then row B gets null and none of its tiles is
                // shown as selected.
                val selectedId = (navigator.state.value as Pair<*, *>?)?.takeIf { it.first == row.id }?.second as String?
                val rowAction = remember(navigator, row) { RowAction(7, navigator, row) }
                val loadAction = remember(content, row) { RowLoadAction(2, content, row) }

                HeroRow(title, items, ranked, selectedId, rowAction, onSelect, onLoadMore = loadAction)
            }
        } else {
            // The first catalog row sits directly at the top, without the row gap.
            val gapDp = if (row === l_2.y0(state.rows)) 0.dp else spacing.spacing()
            // The check uses identity (===), so only the very object at the head of the view
            // model's rows drops the gap, not an equal copy.
            Box(modifier = Modifier.padding(top = gapDp)) {
                val title = row.title
                val pageResult = state.pages[row.id]
                val items = pageResult?.items ?: row.items
                val ranked = row.ranked
                // This applies the same row-id match as the first setup, but on the focus state's
                // pair.
                val selectedId = focus.selectedItem.value?.takeIf { it.first == row.id }?.second as String?
                val rowAction = remember(focus, row) { RowAction(11, focus, row) }
                val loadAction = remember(state, row) { RowLoadAction(4, state, row) }
                // Remembered per state and row, so the see-all lambda keeps its identity across
                // recompositions of the same row.
                val seeAllAction = remember(state, row) { { seeAll(state, row) } }

                HeroRow(title, items, ranked, selectedId, rowAction, onSelect, onLoadMore = loadAction, onSeeAll = seeAllAction)
            }
        }
    }
}
