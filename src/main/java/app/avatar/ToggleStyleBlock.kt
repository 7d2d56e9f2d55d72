/*
 * Applies one of several styling actions, chosen by variant, to a receiver passed as Any?.
 * Variants 0, 4, 5 and 7 set layer alpha, variant 1 draws a line when disabled, and the rest set
 * the selected semantics flag. The caller must pass the receiver type that its variant casts to,
 * since a mismatched type makes the as cast throw ClassCastException.
 */
package app.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import theme.ColorConstants

class ToggleStyleBlock(
  val enabled: Boolean,
  val variant: Int,
) :
  app.action.Action1 {
  override operator fun invoke(p1: Any?) {
    when (variant) {
      0 -> {
        val scope = p1 as GraphicsLayerScope
        scope.alpha = if (enabled) 1f else 0.55f
      }

      1 -> {
        val scope = p1 as DrawScope
        if (!enabled) {
          // One-pixel line near the top edge, inset by half the height at both ends.
          val lineColor = Color(ColorConstants.paletteColor8.toULong())
          // Nothing is drawn when enabled. On a 200 by 24 pixel area the line runs from x 12 to x
          // 188.
          scope.drawLine(
            color = lineColor,
            start = Offset(scope.size.height / 2f, 1f),
            end = Offset(scope.size.width - scope.size.height / 2f, 1f),
            strokeWidth = with(scope) { 1.dp.toPx() },
          )
        }
        return
      }

      2 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.selected = enabled
      }

      3 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.selected = enabled
      }

      4 -> {
        val scope = p1 as GraphicsLayerScope
        scope.alpha = if (enabled) 1f else 0.45f
      }

      5 -> {
        val scope = p1 as GraphicsLayerScope
        scope.alpha = if (enabled) 1f else 0.5f
      }

      6 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.selected = enabled
      }

      7 -> {
        val scope = p1 as GraphicsLayerScope
        // This is the opposite of variants 0, 4 and 5: enabled gives 0.45 and disabled gives 1.
        scope.alpha = if (enabled) 0.45f else 1f
      }

      8 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.selected = enabled
      }

      else -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.selected = enabled
      }
    }
  }
}
