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
}
