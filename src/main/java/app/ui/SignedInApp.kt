package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.action.Action1
import app.browse.CatalogViewModel
import app.catalog.RowFocusState
import app.entry.ProfileManageRoute
import app.gate.DeviceLinkGate
import app.gate.LocalAppSession
import app.gate.OpenState
import app.gate.ResultHandler
import app.navigation.Navigator
import app.state.AppState
import app.theme.Dimensions
import kotlinx.coroutines.launch
import routes.HomeRoute
import routes.ProfilesRoute
import routes.TitleRoute
import tv.dorvonor.core.net.Item

/**
 * The signed-in app of [open]'s profile: the navigator's top screen, starting at home. Back pops a
 * pushed screen; at home it goes back to the profiles, as the gate's advance does. The offline
 * banner lies over the bottom while the device has no internet.
 */
@Composable
fun SignedInApp(gate: DeviceLinkGate, services: AppState, open: OpenState) {
    val scope = rememberCoroutineScope()
    val session = remember(open.profile) { ResultHandler(Navigator(HomeRoute.INSTANCE), services, open.profile, scope).also { it.gate = gate } }
    BackHandler { if (!session.navigator.back()) gate.advance() }
    CompositionLocalProvider(LocalAppSession provides session) {
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        when (session.navigator.current) {
            is HomeRoute -> HomeScreen(session)
            is ProfilesRoute -> ProfileManageRoute()
        }
        OfflineBanner.Content(Modifier.align(Alignment.BottomCenter).fillMaxWidth())
    }
    }
}

/** The home of the session's profile: its region's catalogue, loaded once. */
@Composable
fun HomeScreen(session: ResultHandler) {
    val home = remember(session) {
        CatalogViewModel(session.services.b, session.user.id, session.scope).also {
            it.regionId = session.user.homeRegion
            session.scope.launch { it.load() }
        }
    }
    val shelf = remember { RowFocusState("") }
    val onOpen = remember(session) {
        object : Action1 {
            override fun invoke(item: Any?): Any? = session.navigator.open(TitleRoute((item as Item).type, item.id))
        }
    }
    LazyColumn(Modifier.fillMaxSize()) {
        homeRows(home, shelf, onOpen, Dimensions(24.dp, 24f, true), d0.k(this))
    }
}
