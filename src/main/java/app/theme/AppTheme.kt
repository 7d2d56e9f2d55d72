package app.theme

import theme.Look
import theme.Palette
import tv.dorvonor.core.ui.LowEnd

/** The app's theme: the palette of the look in force and the device's low-end flags. */
object AppTheme {
    @JvmField
    val LocalLowEnd = u0.k2_2 { error("no LowEnd: content draws inside AppTheme") }

    @JvmField
    val LocalPalette = u0.k2_2 { Palette.night }

    /** The compiled form of `@Composable Theme(look, lowEnd, content)`. */
    @JvmStatic
    fun Theme(look: Look, lowEnd: LowEnd, content: Function2<*, *, *>, composer: u0.e0_2, changed: Int) {
        val palette = if (look == Look.ROOM) Palette.room else Palette.night
        @Suppress("UNCHECKED_CAST")
        u0.p_2.b(arrayOf(LocalLowEnd.a(lowEnd), LocalPalette.a(palette)), content as Function2<Any?, Any?, Any?>, composer, 0)
    }
}
