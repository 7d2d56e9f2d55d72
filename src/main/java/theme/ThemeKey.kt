package theme

/**
 * The CompositionLocal that hands the current Palette to the screens; files name it colors, local
 * and localPalette. Outside a theme it reads the night palette.
 */
object ThemeKey {
    @JvmField
    val colors: u0.k2_2 = u0.k2_2 { Palette.night }

    @JvmField
    val local: u0.k2_2 = colors

    @JvmField
    val localPalette: u0.k2_2 = colors

    /** The app's theme over [content] in compiled form: [AppTheme.Theme][app.theme.AppTheme.Theme] with the look of [config]. */
    @JvmStatic
    fun provide(config: ThemeConfig, lowEnd: tv.dorvonor.core.ui.LowEnd, content: e1.g_2, composer: u0.e0_2, changed: Int) =
        app.theme.AppTheme.Theme(config as Look, lowEnd, content, composer, changed)
}
