package theme

import android.content.res.Configuration
import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

// The theme names the settings kit (app/settings/UiComponentsKt.kt, SettingsScreens.kt) reads.

/** A text style from the given parts; the rest stay unspecified. */
fun textStyle(
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
): TextStyle = Style.base.copy(fontSize = fontSize, fontWeight = fontWeight, color = color, lineHeight = lineHeight)

object TextStyles {
    val fontFamily = Style.fontFamily

    fun style(
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        color: Color = Color.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ): TextStyle = textStyle(fontSize, fontWeight, color, lineHeight)

    /** The same in compiled form: packed units and colour, and the mask of the parts left out. */
    fun style(size: Long, weight: FontWeight?, color: Long, lineHeight: Long, letterSpacing: Long, mask: Int): TextStyle =
        Style.create(size, weight, color, lineHeight, letterSpacing, mask)

    fun style(size: Long, weight: FontWeight?, color: Long, lineHeight: Long): TextStyle = style(size, weight, color, lineHeight, 0L, 16)
}

/** The layout spec under the name the compiled device row reads it by. */
typealias BusyState = ScreenSpec

object Easings {
    val standard: Easing = Motion.Standard
}

/** Fixed colours of the settings page. */
object AppColors {
    val faint = Color(0x73FFFFFF)

    /** The player's icon rows' backdrop. */
    val panel = Color(0x66000000)

    /** The accent, packed, as the library title count badge reads it. */
    val accent = ColorConstants.paletteColor17
}

/** The palette's colours under the name the settings and profile screens read them by. */
typealias LocalPalette = app.ui.LocalAppColors

/** The device: whether it has a touch screen, and whether its window is compact. */
class DeviceInfo(val isTouch: Boolean, val isCompact: Boolean)

object LocalDevice {
    val current: DeviceInfo
        @Composable get() = DeviceInfo(
            LocalConfiguration.current.touchscreen != Configuration.TOUCHSCREEN_NOTOUCH,
            LocalLayoutSpec.current.isCompact,
        )
}

/** The settings kit's error and danger colours. */
object ErrorColors {
    val errorText = Color(0xFFFF8A80)
    val danger = Color(0xFFFF8A80)
}
