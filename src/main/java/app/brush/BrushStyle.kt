/*
 * Foreground style that paints with a shader brush at a fixed alpha and reports no color of its
 * own; equality and hashing cover both the brush and the alpha.
 */
package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

internal class BrushStyle(val brush: ShaderBrush, val alpha: Float) : ForegroundStyle {
    override fun brush(): Brush? = brush
    override fun color(): Color = Color.Unspecified
    override fun alpha(): Float = alpha

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (brush != other.brush) return false
        // compareTo makes a NaN alpha equal another NaN and keeps 0f apart from -0f, matching
        // Float.hashCode.
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=${brush}, alpha=${alpha})"
    }
}
