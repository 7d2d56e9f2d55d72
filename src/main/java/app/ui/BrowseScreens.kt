package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.action.Action1
import app.browse.CatalogRef
import app.browse.DiscoverPager
import app.browse.DiscoverFilters
import app.browse.Genres
import app.browse.RowFilterState
import app.browse.SearchStateHandler
import app.browse.SortOrder
import app.browse.WatchFilter
import app.common.AnswerLink
import app.feed.ActionButton
import app.feed.DetailState
import app.feed.DiscoverContent
import app.feed.PageStateProvider
import app.feed.FeedState
import app.feed.PrefetchLambda
import app.feed.ResetAction
import app.flow.collect
import app.feed.LazyRowContent
import app.feed.PickerState
import app.feed.FeedFooterContent
import app.feed.FeedListContent
import app.feed.StateFactory
import app.feed.ItemState
import app.feed.LazyColumnContent
import theme.LocalLayoutSpec
import app.feed.backItemContent
import app.gate.LocalAppSession
import app.gate.ResultHandler
import app.results.ResultsList
import app.theme.Dimensions
import app.ui.lists.SectionHeaderContent
import app.entry.EntryScreens
import androidx.compose.ui.focus.onFocusChanged
import app.ui.lists.DispatchingLambda
import androidx.compose.runtime.currentComposer
import l2.o1_2
import app.route.MediaTypeAction
import routes.BrowseRoute
import routes.RowListRoute
import routes.SearchRoute
import routes.TitleRoute
import tv.dorvonor.core.net.Item
import tv.dorvonor.mobile.R

// The catalogue's screens past home: Discover, a row's full list ("see all") and search. A title
// tapped in them opens its detail.

private val spacing = Dimensions(24.dp, 16f, true)

/**
 * Discover: the type, catalogue, genre, year, watched and sort pickers over the paged grid of the
 * chosen catalogue, starting at [route]'s type and genre; its header, empty (and empty under the
 * watched picker), end, failure and retry, and "show more".
 */
@Composable
fun DiscoverScreen(session: ResultHandler, route: BrowseRoute) {
    // ActionHandler2's case 11 makes the state, loads its type, starts its grid and the profile's
    // finished titles for the watched picker (SuspendTask kind 11); the route's type and genre follow.
    val feed = remember(session, route) {
        (ActionHandler2(session, 11).invoke() as FeedState).also {
            val state = it.repo as RowFilterState
            state.updateFilters(state.getFilters().copy(type = route.type))
            state.updateFilters(state.getFilters().copy(genre = route.genre))
        }
    }
    // The body is LambdaDispatch's kind 4 over the screen's feed state.
    LambdaDispatch(4, feed).a(null, u0.e0_2.of(currentComposer), 0)
}

/** Discover's body over [feed]: its filters (the feed's RowFilterState), pickers and grid. */
@Composable
fun DiscoverBody(feed: FeedState) {
    val session = LocalAppSession.current
    val discover = feed.repo as RowFilterState
    val filters = discover.getFilters()
    val pager = discover.rows.value
    val pickers = remember(feed) { PickerState(feed) }
    // Nearing the grid's end loads the next page: fewer than 6 items after the last one shown
    // (ResetAction's kind 1) asks the pager for more (PrefetchLambda).
    LaunchedEffect(pickers, pager) { snapshotFlow { ResetAction(pickers.feed, 1).invoke() }.collect(PrefetchLambda(pager, 0)) }
    val finished = discover.watched.value
    @Suppress("UNCHECKED_CAST")
    val genres = (if (filters.type == "movie") Genres.movieGenres else Genres.tvGenres) as Map<Int, String>
    val genreChoices = genres.map { (id, slug) -> Pair("$id", slug.replaceFirstChar { it.uppercase() }) }
    val pickerRow = LazyRowContent(
        pickers, filters, listOf("movie", "series"), discover, CatalogRef.entries, stringResource(R.string.b_genre_all), genreChoices,
        stringResource(R.string.b_year_any), WatchFilter.entries, SortOrder.entries,
    )
    val columns = gridColumns()
    val shown = ArrayList(shownTitles(pager.items, filters, finished))
    // A failed load shows its retry rather than "empty".
    val column = LazyColumnContent(shown, columns, spacing.contentPadding, spacing, pager, discover, if (pager.hasError()) R.string.b_failed else null, pickerRow, pickers, session)
    LazyColumn(Modifier.fillMaxSize(), pickers.feed.pager, PaddingValues(bottom = 24.dp)) {
        item(key = "back", content = backItemContent)
        column(d0.k(this))
        if (pager.hasError()) {
            item(key = "grid-retry") { FeedFooterContent(pager, 0)() }
        } else if (pager.nextPage.value != null && !pager.isLoading()) {
            item(key = "grid-more") { FeedFooterContent(pager, 1)() }
        } else if (pager.nextPage.value == null && pager.items.isNotEmpty()) {
            item(key = "grid-end") { Message(stringResource(R.string.b_discover_end)) }
        }
    }
}

/**
 * A media type's page (home's Movies and Series, on a MediaTypeAction): the hero, the type's genre
 * chips, then its rows and genre plates or, in a genre, that genre's paged grid; over StateFactory's
 * kind 1 state. Its head's Discover runs ActionHandler2's case 24, which no other file draws.
 */
@Composable
fun TypePageScreen(session: ResultHandler, route: MediaTypeAction) {
    val page = remember(session, route) { StateFactory(session, route.type, 1)() as DetailState }
    val store = page.repo
    // The genre's grid loads its next page once fewer than 6 items follow the last one shown.
    val pager = remember(page) { route.genre?.let { genre -> DiscoverPager(store.scope, { store.loadPage(genre, it) }, false).also { it.start() } } }
    if (pager != null) LaunchedEffect(pager) { snapshotFlow { PageStateProvider(page, 1).invoke() }.collect(PrefetchLambda(pager, 2)) }
    val open = remember(session) { object : Action1 { override fun invoke(a: Any?): Any? = session.navigator.open(TitleRoute((a as Item).type, a.id)) } }
    // A genre chip or plate opens the type's page in that genre.
    val pick = remember(session, route) { object : Action1 { override fun invoke(a: Any?): Any? = session.navigator.push(MediaTypeAction(route.type, a as String)) } }
    @Suppress("UNCHECKED_CAST")
    val heading = (store.h.value as List<Pair<String, String>>).firstOrNull { it.first == route.genre }?.second.orEmpty()
    val list = DiscoverContent(pager, heading, AnswerLink(gridColumns(), 140.dp), page, open, store, store.items.value, route.genre.orEmpty(), pick, spacing, stringResource(R.string.b_type_genres))
    val discover = stringResource(R.string.dorvonor_ui_discover_title)
    LazyColumn(Modifier.fillMaxSize(), page.pager) {
        item(key = "head") {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                backItemContent()
                BodyText(discover, appTextStyle(16.sp, LocalAppColors.current.accent), Modifier.clickable { ActionHandler2(session, 24).invoke() }.padding(16.dp))
            }
        }
        list(d0.k(this))
    }
}

/** As many 140 dp grid columns as the window takes. */
@Composable
private fun gridColumns() = maxOf(1, ((LocalLayoutSpec.current.width.value - 2 * spacing.contentPadding + spacing.gridGap()) / (140 + spacing.gridGap())).toInt())

/** A row's full list ("see all"): its titles page by page, over StateFactory's kind 0 state. */
@Composable
fun RowListScreen(session: ResultHandler, route: RowListRoute) {
    val selection = remember(session, route) { StateFactory(session, route.rowId, 0)() as ItemState }
    val list = FeedListContent(selection.state.pager, 140, spacing.contentPadding, spacing, selection, session)
    LazyColumn(Modifier.fillMaxSize()) { list(this) }
}

/**
 * Search: the query typed in (from [route]'s), its results grouped movies then series, the hint
 * while empty, no results, and the failure with its retry; over StateFactory's kind 3 state.
 */
@Composable
fun SearchScreen(session: ResultHandler, route: SearchRoute) {
    val results = remember(session, route) { StateFactory(session, route.query, 3)() as ResultsList }
    LaunchedEffect(results) { results.run() }
    val search = results.viewModel
    val keyboard = LocalSoftwareKeyboardController.current
    val colors = LocalAppColors.current
    val shown = results.results.value
    val focused = remember { u0.p_2.u(false) }
    LazyColumn(Modifier.fillMaxSize(), results.paging, contentPadding = PaddingValues(bottom = 24.dp)) {
        item(key = "back", content = backItemContent)
        item(key = "field") {
            BasicTextField(
                search.queryText,
                @Suppress("UNCHECKED_CAST") (SearchStateHandler(search, 2) as (String) -> Unit),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).onFocusChanged { focused.value = it.isFocused },
                textStyle = appTextStyle(17.sp, colors.text),
                cursorBrush = SolidColor(colors.accent),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { DispatchingLambda(2, search, keyboard?.let(::o1_2))(null) }),
                // EntryScreens' search bar: its icon, the hint while empty, then the field.
                decorationBox = { field -> EntryScreens(focused, search, stringResource(R.string.dorvonor_ui_search_hint), 9)(field, u0.e0_2.of(currentComposer), 0) },
            )
        }
        when {
            // The failure's message, its details and, when a retry may help, Retry: ComposeLambda2's
            // last kind, framing ComposeLambda's kind 23.
            search.error != null -> results.failure.value?.let { failure ->
                item(key = "error") { ComposeLambda2(13, failure, search)(this, u0.e0_2.of(currentComposer), 0) }
            }
            shown == null -> {}
            shown.loading && shown.sections.isEmpty() -> item(key = "loading", content = app.feed.loadingItemContent)
            // Nothing found: the compiled text of SnapshotEffectLambda's kind 6.
            shown.sections.isEmpty() -> item(key = "none") {
                Box(Modifier.padding(16.dp)) { flow.state.SnapshotEffectLambda(6, app.browse.SearchEntry(shown.q)).invoke(u0.e0_2.of(currentComposer), 0) }
            }
            // Each section is the search list's compiled section: its heading and its row of titles.
            else -> for (section in shown.sections) {
                item(key = "section:" + section.type) { SectionHeaderContent(search, section, spacing.contentPadding).a(this, u0.e0_2.of(currentComposer), 1) }
            }
        }
    }
}

/** Discover's titles under its watched and sort pickers; [finished] holds the profile's finished titles ("type:id"). */
fun shownTitles(items: List<Item>, filters: DiscoverFilters, finished: Set<String>): List<Item> {
    val kept = when (filters.watched) {
        WatchFilter.ALL -> items
        WatchFilter.WATCHED -> items.filter { it.type + ":" + it.id in finished }
        WatchFilter.UNWATCHED -> items.filterNot { it.type + ":" + it.id in finished }
    }
    return when (filters.sort) {
        SortOrder.ADDED -> kept
        SortOrder.NAME -> kept.sortedBy { it.name.lowercase() }
        SortOrder.YEAR -> kept.sortedByDescending { it.releaseInfo }
    }
}

@Composable
private fun Message(text: String) = BodyText(text, appTextStyle(15.sp, LocalAppColors.current.textMuted), Modifier.padding(16.dp))
