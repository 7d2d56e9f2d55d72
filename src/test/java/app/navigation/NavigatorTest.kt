/*
 * Exercises Navigator's route stack. EventAction kinds push a media-type page or pop back. At the
 * root, kind 0 resets the stack to home instead of popping. popTo and back trim the stack, and
 * back reports whether it could pop.
 */
package app.navigation

import app.feed.EventAction
import app.route.MediaTypeAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import routes.HomeRoute
import routes.SettingsRoute
import routes.TitleRoute

class NavigatorTest {
    @Test fun theFeedsStackEventsPushATypesPagePopAndResetToHomeAtTheRoot() {
        val navigator = Navigator(HomeRoute.INSTANCE)
        // Kind 3 pushes a MediaTypeAction whose type is "series".
        EventAction(navigator, 3).invoke()
        assertEquals("series", (navigator.current as MediaTypeAction).type)
        // Kind 0 pops the type page, leaving home on top.
        EventAction(navigator, 0).invoke()
        assertEquals(HomeRoute.INSTANCE, navigator.current)
        // At the root nothing pops, so kind 0 resets the stack to home.
        navigator.push(TitleRoute("movie", "t-glass"))
        // replace swaps the title on top for settings, so the stack stays two deep.
        navigator.replace(SettingsRoute.INSTANCE)
        assertEquals(listOf(HomeRoute.INSTANCE, SettingsRoute.INSTANCE), navigator.stack.toList())
        // The first kind-0 event pops settings; the second, at the root, resets the stack to home
        // alone.
        EventAction(navigator, 0).invoke()
        EventAction(navigator, 0).invoke()
        assertEquals(listOf(HomeRoute.INSTANCE), navigator.stack.toList())
    }

    @Test fun popToKeepsTheStackUpToTheRouteOrMakesItTheOnlyOne() {
        val navigator = Navigator(HomeRoute.INSTANCE)
        navigator.push(TitleRoute("movie", "t-glass"))
        navigator.push(TitleRoute("series", "t-tide"))
        // popTo home drops both titles above it.
        navigator.popTo(HomeRoute())
        assertEquals(listOf(HomeRoute.INSTANCE), navigator.stack.toList())
        // back returns false on a one-route stack and leaves it unchanged.
        assertFalse(navigator.back())
        // Settings is not on the stack, so popTo makes it the only route.
        navigator.popTo(SettingsRoute.INSTANCE)
        assertEquals(listOf(SettingsRoute.INSTANCE), navigator.stack.toList())
        navigator.push(HomeRoute.INSTANCE)
        // With two routes on the stack, back can pop and returns true.
        assertTrue(navigator.back())
    }
}
