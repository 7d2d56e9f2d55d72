/*
 * Fills the home screen's lazy list and draws its continue-watching row. homeRows reads the
 * catalog view model's continue items and discover state each time it runs. After the fixed hero
 * and above-rows entries, it takes exactly one of three branches by that state. continueRow is
 * composable; it reads the app session from the composition and hands it to every card.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import animation.content.AnimatedEntryContent
import app.action.Action1
import animation.content.EntrySingletons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.browse.CatalogViewModel
import app.browse.ContinueItem
import app.feed.ItemListContent
import app.gate.LocalAppSession
import theme.textStyle
import tv.dorvonor.mobile.R
import widgets.AppText
import app.browse.DiscoverLoaded
import app.browse.DiscoverUiState
import app.browse.FailureEvent
import app.browse.LoadingState
import app.entry.catalogItemRail
import app.entry.retryItem
import app.feed.FeedPlaceholderContent
import app.feed.FeedRowsContent
import app.feed.ListItemAccessor
import app.theme.Palette

// DispatchLambda's kind 4, the home list's body: the hero, then the rows, their placeholders while
// loading, or the failure with its retry.

fun homeRows(catalogViewModel: CatalogViewModel, animatedEntryContent: AnimatedEntryContent, onSelect: Action1, palette: Palette, scope: d0.k) {
    // The hero lambda ignores its first argument. It casts the composer and change flags to the
    // types catalogItemRail takes, and casts onSelect to a one-argument function.
    val hero = { _: Any?, composer: Any?, changed: Any? -> catalogItemRail(catalogViewModel, animatedEntryContent, onSelect as (Any?) -> Unit, composer as u0.e0_2, changed as Int) }
    d0.k.q(scope, "hero", e1.g_2(668239017, true, hero), 2)
    d0.k.q(scope, "above-rows", EntrySingletons.aboveRows, 2)
    // What the profile is watching, once its feed has loaded.
    val watching = catalogViewModel.continueItems.value
    // An empty continue list adds no "continue" entry at all.
    if (watching.isNotEmpty()) scope.item("continue") { continueRow(watching) }
    // A null state matches none of the three branches and reaches the throw below, as does any
    // state of another type.
    val discoverUiState = catalogViewModel.state.value as DiscoverUiState?
    if (discoverUiState == DiscoverLoaded) {
        val placeholders = FeedPlaceholderContent(palette, 1)
        d0.k.s(scope, 5, null, e1.g_2(-2112207062, true, placeholders), 6)
    } else if (discoverUiState is FailureEvent) {
        val failed = { _: Any?, composer: Any?, changed: Any? -> retryItem(palette, discoverUiState, catalogViewModel, composer as u0.e0_2, changed as Int) }
        d0.k.q(scope, "failed", e1.g_2(-2055295030, true, failed), 2)
    } else {
        if (discoverUiState != LoadingState) {
            throw b7.c_2()
        }
        val rows = catalogViewModel.rows
        val keys = r0.r_2(11)
        // The size is taken once here, and the key and content-type lambdas index into this same
        // rows list.
        val size = rows.size
        // The key for index i is keys(rows[i]); for index 0, that is keys applied to the first
        // row.
        val keyFactory = ItemKeyLambda(12, keys, rows)
        val contentType = ListItemAccessor(3, rows)
        val rowContent = FeedRowsContent(rows, catalogViewModel, palette, animatedEntryContent, onSelect)
        scope.r(size, keyFactory, contentType, e1.g_2(802480018, true, rowContent))
        // The rows are followed by a placeholder for each row still without titles. With none,
        // nothing is added after the rows.
        val placeholderCount = catalogViewModel.emptyRows.size
        val placeholderKeys = r0.r_2(12)
        val tail = FeedPlaceholderContent(palette, 2)
        d0.k.s(scope, placeholderCount, placeholderKeys, e1.g_2(-1762861591, true, tail), 4)
    }
}

/** The continue-watching row: a card for each title the profile is watching, which plays it where it stopped. */
@Composable
fun continueRow(items: List<ContinueItem>) {
    // The session is read once per composition and given to every card, so all cards share it.
    val session = LocalAppSession.current
    Column(Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AppText(stringResource(R.string.d_home_continue), textStyle(18.sp, FontWeight.Bold), Modifier.padding(horizontal = 16.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each item's key is ValueDecoder(5) of that item and must not be null, or the !!
            // throws; Compose also requires keys within one LazyRow to be distinct.
            items(items.size, key = { app.settings.ValueDecoder(5).invoke(items[it])!! }) { index ->
                ItemListContent(items, 220f, 124f, session).call4(this, index, u0.e0_2.of(currentComposer), 0)
            }
        }
    }
}
