/*
 * Maps the four tabs to routes and draws the bottom tab bar. NavBar walks Tab.entries and marks a
 * tab as shown by testing the type of the current route. A click builds DispatchLambda kind 20
 * with the session and the tab, the kind that openTab is marked with. openTab turns the tab's
 * ordinal into a Route and hands it to the session's navigator.
 */
package app.ui

import animation.transition.DispatchLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.BrowseComposables
import app.gate.ResultHandler
import app.tabs.TabIndicator
import exceptions.UnmatchedBranchException
import routes.HomeRoute
import routes.LibraryRoute
import routes.Route
import routes.SearchRoute
import routes.SettingsRoute
import routes.Tab
import tv.dorvonor.mobile.R

// The animation group's kind 20: a tab opens its screen.
fun openTab(app: ResultHandler, tab: Tab) {
    val navigator = app.navigator
    // Home, library and settings use shared instances, while search gets a new route on
    // each navigation. An unknown ordinal throws.
    val route: Route = when (tab.ordinal) {
        0 -> HomeRoute.INSTANCE
        1 -> SearchRoute()
        2 -> LibraryRoute.INSTANCE
        3 -> SettingsRoute.INSTANCE
        else -> throw UnmatchedBranchException()
    }
    navigator.navigate(route)
}

/**
 * Read by tab.ordinal, so entry i must be the label of the tab whose ordinal is i. openTab picks
 * routes by the same ordinals, so reordering Tab means changing both.
 */
private val tabLabels = intArrayOf(R.string.d_tab_home, R.string.d_tab_search, R.string.d_tab_library, R.string.d_tab_settings)

/** The tab bar: one label a tab, the current screen's in the accent colour. */
@Composable
fun NavBar(session: ResultHandler, current: Route, modifier: Modifier) {
    val colors = LocalAppColors.current
    Row(modifier.background(colors.surface)) {
        for (tab in Tab.entries) {
            // A type test rather than equality, so any SearchRoute instance, including the new one
            // openTab makes on each visit, marks Search as shown.
            val shown = when (tab) {
                Tab.HOME -> current is HomeRoute
                Tab.SEARCH -> current is SearchRoute
                Tab.LIBRARY -> current is LibraryRoute
                Tab.SETTINGS -> current is SettingsRoute
            }
            // Each tab gets weight 1, so the four tabs take a quarter of the row each.
            Box(
                Modifier.weight(1f).clickable(role = Role.Tab) { DispatchLambda(20, session, tab).invoke() }.padding(vertical = 14.dp),
                contentAlignment = Alignment.Center,
            ) {
                BodyText(stringResource(tabLabels[tab.ordinal]), appTextStyle(13.sp, if (shown) colors.accent else colors.textMuted))
                // The shown tab's indicator line under its label: BrowseComposables' kind 10.
                if (shown) Box(Modifier.align(Alignment.BottomCenter).offset(y = 12.dp).width(32.dp)) {
                    BrowseComposables(10).invoke(TabIndicator(colors.accent), u0.e0_2.of(currentComposer), 0)
                }
            }
        }
    }
}
