/*
 * Shows a title's detail page and a person's page. TitleScreen keeps one MediaViewModel for each
 * session and route and picks what to draw from its selectedItem: ReadyState draws TitleDetail,
 * FailureEvent draws the message with a retry, and any other state draws a spinner. TitleDetail
 * builds one LazyColumn with these sections in order: head, actions, seasons with the chosen
 * season's episodes, cast, then trailers. The last three appear only when they have content. It
 * also polls the rating and, on each resume, copies the profile's stopping point into the shared
 * per-title watch state. PersonScreen works the same way over a ProfileSessionModel and groups the
 * credits with personSections.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.browse.FailureEvent
import app.browse.MediaViewModel
import app.browse.RatingState
import app.browse.ProfileSessionModel
import app.feed.SwitchThunk
import app.browse.ReadyState
import app.browse.ReadyState2
import app.dorvonor.actions.PeopleAction
import app.browse.ScoreState
import app.browse.Section
import app.entry.StyledText
import app.entry.seasonButton
import app.feed.DetailScreenContent
import app.gate.ResultHandler
import app.theme.AppTheme
import app.ui.detail.MediaRow
import app.ui.detail.ScoreSection
import app.ui.detail.TrailerRow
import app.ui.lists.Header
import app.ui.lists.HeaderSection
import app.ui.lists.ResultList
import app.ui.content.ScreenContentLambda
import theme.LocalWindowSize
import theme.textStyle
import navigation.Navigation
import routes.PersonRoute
import routes.TitleRoute
import state.WatchProgress
import theme.Palette
import tv.dorvonor.core.net.MediaFeed
import tv.dorvonor.core.net.MediaRef
import tv.dorvonor.core.net.PersonPage
import tv.dorvonor.core.net.Title
import tv.dorvonor.mobile.R

/** The detail of [route]'s title, loaded by MediaViewModel: its actions, seasons, cast and trailers. */
@Composable
fun TitleScreen(session: ResultHandler, route: TitleRoute) {
    // Keyed on session and route, so load() runs once when a model is created. Recompositions
    // reuse the model, and a new route makes a fresh one.
    val model = remember(session, route) {
        MediaViewModel(session.services.b, session.user.id, route.type, route.id, session.scope).also { it.load() }
    }
    val colors = LocalAppColors.current
    // Any state besides ReadyState and FailureEvent falls to the loading indicator.
    when (val state = model.selectedItem.value) {
        is ReadyState -> TitleDetail(session, model, state.title)
        is FailureEvent -> Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            BodyText(stringResource(state.msg.res), textStyle(16.sp, color = colors.text))
            AppButton(stringResource(R.string.dorvonor_catalog_retry)) { SwitchThunk(18, model)() }
        }
        else -> Column(Modifier.fillMaxSize().padding(24.dp)) { LoadingIndicator(32) }
    }
}

@Composable
private fun TitleDetail(session: ResultHandler, model: MediaViewModel, title: Title) {
    val colors = LocalAppColors.current
    @Suppress("UNCHECKED_CAST")
    val palette = (AppTheme.LocalPalette.real as ProvidableCompositionLocal<Palette>).current
    val context = LocalContext.current
    val screen = LocalWindowSize.current
    // Keyed on the title id only, so the rating state and its poll are rebuilt only when the title
    // changes.
    val rating = remember(title.item.id) { RatingState(session.services.b, title.item.id, session.scope) }
    // SuspendActions' last kind starts the rating's poll.
    LaunchedEffect(rating) { SuspendActions(rating, 5)(this) }
    val store = remember(session) { u6.e_2.of(session) }
    // The watch state is looked up from the session-wide store by type and id, with an empty third
    // field.
    val titleState = store.stateFor(MediaRef(title.item.type, title.item.id, ""))
    // Seeds the watchlist flag from the loaded title only while it is still null, so a value
    // already set in the store is kept.
    LaunchedEffect(title) { if (titleState.inWatchlist.value == null) titleState.inWatchlist.value = title.inWatchlist }
    // Each time the page shows (again when the player closes) the profile's feed is read: its entry for
    // the title is where the profile stopped, a new position a new revision, which the action row toasts.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { t9.z_2.s(model.scope, null, ab.w_2(model, null, 18), 3) }
    val feed = model.mediaFeed.value as MediaFeed?
    LaunchedEffect(feed) {
        val stopped = feed?.inProgress?.firstOrNull { it.type == title.item.type && it.id == title.item.id }
        // The progress is updated only on a real change. Example: stored 120 and feed 300 gives
        // progress 300 and revision+1. Seeing 300 again changes nothing, so the action row shows
        // no repeat toast.
        if (stopped != null && stopped.position != titleState.progress.value?.position) {
            titleState.progress.value = WatchProgress(stopped.position)
            titleState.revision.intValue++
        }
    }
    // Colours handed to the cast row: the surface, the muted text at 40% alpha, and the text.
    val detailColors = app.ui.theme.AppColors(colors.surface, colors.textMuted.copy(alpha = 0.4f), colors.text)
    LazyColumn(Modifier.fillMaxSize().testTag("detail"), contentPadding = PaddingValues(vertical = 24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        item("head") {
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                StyledText(title.item.name, textStyle(26.sp, FontWeight.Bold, colors.text))
                // Empty parts are dropped before joining. Example: "2019" and [Drama, Crime] gives
                // "2019 · Drama, Crime". An empty release with no genres gives "", so the line
                // below is skipped.
                val meta = listOf(title.item.releaseInfo, title.item.genres.joinToString(", ")).filter { it.isNotEmpty() }.joinToString(" · ")
                if (meta.isNotEmpty()) StyledText(meta, textStyle(14.sp, color = colors.textMuted))
                val score = rating.ratingSource.value
                // Only a ScoreState draws the score. Other rating states leave the head without
                // it.
                if (score is ScoreState) ScoreSection(score)
                if (title.item.description.isNotEmpty()) StyledText(title.item.description, textStyle(15.sp, color = colors.text))
            }
        }
        item("actions") {
            // The action row: play (or the next episode), the watchlist, watch together and share.
            FlowRow(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // DetailScreenContent's buttons navigate through this provided navigator rather
                // than taking it from an outer scope.
                CompositionLocalProvider(Navigation.LocalNavigator provides session.navigator) {
                    DetailScreenContent(model, title, palette, session.navigator, screen, 1).a(this, u0.e0_2.of(currentComposer), 0)
                }
                // SaveTitle sits in the same FlowRow, so it wraps together with the other action
                // buttons.
                SaveTitle(session, title)
            }
        }
        if (title.seasons.isNotEmpty()) {
            // The season numbers, in the title's order, are both the row's item values and what
            // seasonButton is given along with each index.
            val seasons = title.seasons.map { it.season }
            item("seasons") {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    d0.k(this).r(seasons.size, { i: Int -> seasons[i] }, { _: Int -> null },
                        { scope: Any?, index: Any?, composer: Any?, changed: Any? -> seasonButton(seasons, model, palette, scope, index, composer, changed) })
                }
            }
            // Episodes of the season equal to selectedSeason. If no season matches, the list is
            // empty and no episode rows are added.
            val shown = title.seasons.firstOrNull { it.season == model.selectedSeason.value }?.episodes.orEmpty()
            for (episode in shown) {
                // The key pairs season and episode, for example "episode:2:5", so each episode row
                // keeps its own item state.
                item("episode:${episode.season}:${episode.episode}") {
                    StyledText("E${episode.episode} · ${episode.name}", textStyle(15.sp, color = colors.text), Modifier.padding(horizontal = 16.dp).testTag("episode"))
                }
            }
        }
        if (title.cast.isNotEmpty()) {
            item("cast-head") { StyledText(stringResource(R.string.dorvonor_ui_detail_cast), textStyle(18.sp, FontWeight.SemiBold, colors.text), Modifier.padding(horizontal = 16.dp)) }
            item("cast") {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The cast is copied into an ArrayList and drawn at 64 in the cast row.
                    MediaRow(ArrayList(title.cast), 64f, session, detailColors)
                }
            }
        }
        if (title.trailers.isNotEmpty()) {
            item("trailers-head") { StyledText(stringResource(R.string.dorvonor_ui_detail_trailers), textStyle(18.sp, FontWeight.SemiBold, colors.text), Modifier.padding(horizontal = 16.dp)) }
            item("trailers") {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    TrailerRow(title, screen, 16f, context)
                }
            }
        }
    }
}

/** [route]'s person: who they are, then the titles they are in, movies then series. */
@Composable
fun PersonScreen(session: ResultHandler, route: PersonRoute) {
    val colors = LocalAppColors.current
    // The route's id is widened to Long. The route's name goes along so the head has a name before
    // the page loads.
    val model = remember(session, route) { PeopleAction(session, route.id.toLong(), route.name, 1).invoke() as ProfileSessionModel }
    val page = model.state
    val labels = mapOf("movie" to stringResource(R.string.dorvonor_ui_person_movies), "series" to stringResource(R.string.dorvonor_ui_person_series))
    CompositionLocalProvider(Navigation.LocalNavigator provides session.navigator) {
        LazyColumn(Modifier.fillMaxSize().testTag("person"), contentPadding = PaddingValues(vertical = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Null until the state is ReadyState2. Both the head and the sections read this one
            // value.
            val person = (page.value as? ReadyState2)?.person
            item("head") {
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The name, meta line and bio: ScreenContentLambda's last case (the route's name while loading).
                    val shown = person ?: PersonPage(route.id, route.name, "", "", emptyList())
                    ScreenContentLambda(shown, shown.meta, AppTheme.LocalPalette.current as Palette, LocalWindowSize.current, 8)(u0.e0_2.of(currentComposer), 0)
                    (page.value as? FailureEvent)?.let {
                        BodyText(stringResource(it.msg.res), textStyle(15.sp, color = colors.text))
                        AppButton(stringResource(R.string.dorvonor_catalog_retry)) { SwitchThunk(15, model)() }
                    }
                }
            }
            // personSections(null) is empty, so no sections show until the person has loaded.
            for (section in personSections(person)) {
                // getValue cannot miss here: personSections only yields "movie" and "series", and
                // both are keys of labels.
                val heading = HeaderSection(labels.getValue(section.type), section.items.size)
                // The header key adds ":head" so it never clashes with the section's own item key.
                stickyHeader(section.type + ":head") { Header(heading, 16f) }
                item(section.type) { ResultList(section.items, 120f) }
            }
        }
    }
}

/** A person's credits in sections: movies, then series; an empty one is left out. */
fun personSections(person: PersonPage?): List<Section> =
    listOf("movie", "series").map { type -> Section(type, ArrayList(person?.credits.orEmpty().filter { it.type == type })) }.filter { it.items.isNotEmpty() }

/** A round [icon] button of [size] dp with its [label] under it; [selected] fills it in the accent. */
@Composable
fun IconAction(icon: ImageVector, label: String, size: Float, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // Merging descendants makes the circle and its label one Button node for accessibility, and
    // the whole column takes the click.
    Column(Modifier.semantics(mergeDescendants = true) { role = Role.Button }.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Box(Modifier.size(size.dp).background(if (selected) colors.accent else colors.surface, CircleShape), contentAlignment = Alignment.Center) {
            // The icon is half the button's size. Example: size 48 gives a 24 dp icon.
            widgets.AppIcon(icon, (size / 2).dp, colors.text)
        }
        StyledText(label, textStyle(12.sp, color = colors.text))
    }
}
