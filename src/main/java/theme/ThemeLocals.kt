package theme

/** The palette's composition local and the text style builder under the names the older compiled screens read. */
object ThemeLocals {
    @JvmField val localPalette = u0.k2_2.realOf(app.theme.AppTheme.LocalPalette)
}

typealias Typography = Style
