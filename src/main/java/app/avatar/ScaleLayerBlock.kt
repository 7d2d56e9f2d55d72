/*
 * Sets graphics-layer scale, alpha or offset from an animated progress. Changes apply only when
 * collapsed, except variant 0's fixed 0.9 alpha when expanded.
 */
package app.avatar

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import theme.SpacingConstants

class ScaleLayerBlock(
  val expanded: Boolean,
  val progress: State<Float>,
  val variant: Int,
) : (GraphicsLayerScope) -> Unit {
  override operator fun invoke(p1: GraphicsLayerScope) {
    when (variant) {
      0 -> {
        if (!expanded) {
          // Progress 0 gives scale 0.86 and alpha 0.45; progress 1 gives scale 1.08 and alpha 1.0.
          val scale = 0.86f + progress.value * 0.22f
          p1.scaleX = scale
          p1.scaleY = scale
        }
        p1.alpha = if (expanded) 0.9f else 0.45f + progress.value * 0.55f
      }
      else -> {
        if (!expanded) {
          p1.translationX = progress.value * -(p1.density * SpacingConstants.mediumGap)
          p1.scaleX = 1.0f + progress.value * 0.049999952f
          p1.scaleY = p1.scaleX
        }
      }
    }
  }
}
