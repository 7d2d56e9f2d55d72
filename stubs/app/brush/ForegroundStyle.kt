// Stands for Compose ui-text's TextForegroundStyle (internal to the served artifact, so not handed
// on): a text's colour, or its brush with an alpha.
package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal interface ForegroundStyle {
    fun brush(): Brush?
    fun color(): Color
    fun alpha(): Float
}
