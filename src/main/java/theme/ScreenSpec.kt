package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The kind of device the layout is made for. */
enum class DeviceType { PHONE, TABLET }

/**
 * The window the screens lay out in, [widthDp] by [heightDp]: whether it is compact (under 600dp
 * wide), the side gutter and the poster cards' width and spacing that follow from it.
 */
class ScreenSpec(val deviceType: DeviceType, val widthDp: Float, val heightDp: Float) {
    val width: Dp get() = widthDp.dp
    val height: Dp get() = heightDp.dp
    val isCompact: Boolean get() = widthDp < 600f
    val gutter: Dp get() = if (isCompact) 16.dp else if (widthDp < 1100f) 32.dp else 48.dp
    val cardWidth: Dp get() = if (isCompact) 112.dp else if (widthDp < 1100f) 140.dp else 168.dp
    val cardSpacing: Dp get() = if (isCompact) 10.dp else 14.dp
}

/** The layout spec in force; outside a provider, a 390 by 844dp phone. */
object LocalLayoutSpec {
    @JvmField
    val real = staticCompositionLocalOf { ScreenSpec(DeviceType.PHONE, 390f, 844f) }

    val current: ScreenSpec
        @Composable get() = real.current
}
