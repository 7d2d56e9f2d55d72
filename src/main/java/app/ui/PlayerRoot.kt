/*
 * Builds the player activity's themed content from four untyped arguments. When composer.S returns
 * true, it resolves the brand mode and dark flag and calls AppTheme around the player content;
 * otherwise it calls composer.V.
 */
package app.ui

import app.theme.AppTheme.Theme as AppTheme
import theme.ThemeMode as BrandMode
import theme.ThemeResolver.defaultValue as brandModeState
import theme.ThemeResolver.readBrandMode
import theme.ThemeResolver.resolveThemeMode
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.ui.LowEnd

/** The player screen's content: [HostContent]'s one-argument form. */
typealias PlayerContent = HostContent

/** ComposeLambda's kind 20, PlayerActivity's content root: the app's theme over the player screen. */
fun playerRoot(first: Any?, second: Any?, arg1: Any?, arg2: Any?) {
    val activity = first as c.m_2
    val vlcRenderer = second as PlayerHost
    val composer = arg1 as u0.e0_2
    val force = arg2 as Int
    if (composer.S(force and 1, (force and 3) != 2)) {
        val appBrandMode = brandModeState
        // The activity is read only while the shared state holds null, and the result is stored
        // there for later calls.
        val brandMode = (appBrandMode.value as BrandMode?) ?: readBrandMode(activity).also { appBrandMode.value = it }
        // A masked uiMode of 16 gives light; 32 or 0 gives dark.
        val isDarkTheme = (activity.resources.configuration.uiMode and 48) != 16
        AppTheme(
            resolveThemeMode(brandMode, isDarkTheme),
            LowEnd.of(activity),
            e1.l_2.d(897401491, PlayerContent(vlcRenderer), composer),
            composer,
            24582
        )
    } else {
        composer.V()
    }
}
