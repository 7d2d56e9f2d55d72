package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.action.Action1
import app.catalog.RowFocusState
import catalog.CatalogScreenState
import app.feed.EventAction
import app.entry.ProfileManageRoute
import app.gate.DeviceLinkGate
import app.gate.LocalAppSession
import app.gate.OpenState
import app.gate.ResultHandler
import app.navigation.Navigator
import app.route.MediaTypeAction
import app.state.AppState
import app.theme.Dimensions
import app.ui.content.ContentFactory
import app.ui.content.TransitionSpecProvider
import constants.Route
import routes.BrowseRoute
import routes.HomeRoute
import routes.PersonRoute
import routes.PlansRoute
import theme.LocalLayoutSpec
import theme.LocalLowEnd
import routes.ProfilesRoute
import routes.RowListRoute
import routes.SearchRoute
import routes.SettingsRoute
import routes.TitleRoute
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.Row
import tv.dorvonor.mobile.R

/**
 * The signed-in app of [open]'s profile: the navigator's top screen, starting at home. Back pops a
 * pushed screen; at home it goes back to the profiles, as the gate's advance does. The offline
 * banner lies over the bottom while the device has no internet, above the tab bar.
 */
@Composable
fun SignedInApp(gate: DeviceLinkGate, services: AppState, open: OpenState) {
    val scope = rememberCoroutineScope()
    val session = remember(open.profile) { ResultHandler(Navigator(HomeRoute.INSTANCE), services, open.profile, scope).also { it.gate = gate } }
    BackHandler { if (!session.navigator.back()) gate.advance() }
    RoomLinkEffect(session)
    val route = session.navigator.current
    CompositionLocalProvider(LocalAppSession provides session) {
        Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
            Box(Modifier.weight(1f)) {
                // Screens fade in and slide from the side; under reduced motion they only fade.
                val spec = TransitionSpecProvider(LocalLowEnd.current.reducedMotion, 48)
                // A route's screen is ContentFactory's kind 0, the compiled content, which draws RouteScreen.
                AnimatedContent(route, transitionSpec = { spec.invoke(this) as ContentTransform }, label = "route") { shown ->
                    ContentFactory(0).call4(this, shown, u0.e0_2.of(currentComposer), 0)
                }
                OfflineBanner.Content(Modifier.align(Alignment.BottomCenter).fillMaxWidth())
            }
            NavBar(session, route, Modifier.fillMaxWidth())
        }
    }
}

/** The home of the session's profile: its region's catalogue, loaded once. */
@Composable
fun HomeScreen(session: ResultHandler) {
    // ActionHandler2's case 14: the model for the profile's home region, its load started.
    val home = remember(session) { (ActionHandler2(session, 14).invoke() as CatalogScreenState).model }
    // A row's "see all" opens its full list.
    LaunchedEffect(home) { home.rowEvents.events.collect { session.navigator.open(RowListRoute((it as Row).id)) } }
    val shelf = remember { RowFocusState("") }
    val compact = LocalLayoutSpec.current.isCompact
    val onOpen = remember(session) {
        object : Action1 {
            override fun invoke(item: Any?): Any? = session.navigator.open(TitleRoute((item as Item).type, item.id))
        }
    }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            // The home list's body is DispatchLambda's kind 4 (homeRows).
            DispatchLambda(home, shelf, onOpen, Dimensions(24.dp, 24f, compact), 4)(d0.k(this))
        }
        MeButton(session, Modifier.align(Alignment.TopEnd).padding(16.dp))
        // The pages of movies and series, as the feed's stack events push them, over the hero's top.
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            AppButton(stringResource(R.string.d_home_movies)) { EventAction(session.navigator, 4).invoke() }
            AppButton(stringResource(R.string.d_home_series)) { EventAction(session.navigator, 3).invoke() }
        }
    }
}

/** The screen of [shown], the navigator's route, in the session [SignedInApp] provides. */
@Composable
fun RouteScreen(shown: Route) {
    val session = LocalAppSession.current
    when (shown) {
        is HomeRoute -> HomeScreen(session)
        is TitleRoute -> TitleScreen(session, shown)
        is PersonRoute -> PersonScreen(session, shown)
        is ProfilesRoute -> ProfileManageRoute()
        is MediaTypeAction -> TypePageScreen(session, shown)
        is BrowseRoute -> DiscoverScreen(session, shown)
        is SearchRoute -> SearchScreen(session, shown)
        is RowListRoute -> RowListScreen(session, shown)
        is SettingsRoute -> SettingsRouteScreen(session)
        is PlansRoute -> PlansScreen(session)
        is constants.AccountRoute -> app.settings.meScreen()
        is routes.LibraryRoute -> app.settings.libraryScreen()
        is constants.RoomRoute, is constants.InviteRoute -> RoomRouteScreen(session, shown)
    }
}
