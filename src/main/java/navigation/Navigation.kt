package navigation

import androidx.compose.runtime.staticCompositionLocalOf

/** The navigator of the screen being drawn, for the pieces that open titles. */
object Navigation {
    @JvmField
    val LocalNavigator = staticCompositionLocalOf<Navigator?> { null }
}
