package blocks

import androidx.compose.ui.res.stringResource
import app.browse.CatalogViewModel
import app.browse.FailureEvent
import app.entry.draw
import app.feed.FeedComposables
import app.feed.MediaComposables
import tv.dorvonor.mobile.R

/** A list's key at an index, its element's key: ItemKeyLambda. */
typealias ListKeyAdapter = app.ui.ItemKeyLambda

/** A lazy item's content over two values; kind 6, a paged grid ([first]) with no titles: its empty message. */
class PairContent(val kind: Int, val first: Any, val second: Any) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        draw(u0.e0_2.of(composer)) { FeedComposables.message(stringResource(R.string.b_row_empty), u0.e0_2.of(androidx.compose.runtime.currentComposer), 0) }
        return Unit
    }
}

/** A lazy item's content over one value; kind 6, a type page's rows ([holder]) that failed (with its retry) or are empty. */
class SingleContent(val kind: Int, val holder: Any) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val catalog = holder as CatalogViewModel
        draw(u0.e0_2.of(composer)) {
            val c = u0.e0_2.of(androidx.compose.runtime.currentComposer)
            if (catalog.state.value is FailureEvent) MediaComposables.ErrorState(stringResource(R.string.b_failed), true, { catalog.retry() }, c, 0)
            else FeedComposables.message(stringResource(R.string.b_row_empty), c, 0)
        }
        return Unit
    }
}
