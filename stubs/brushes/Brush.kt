// Stands for Compose's Brush.verticalGradient over colour stops (AnswerLink pairs of a fraction and a
// graphics.ColorUtils); verticalGradientOf is the same.
package brushes

import app.common.AnswerLink
import graphics.ColorUtils

object Brush {
    fun verticalGradient(stops: Array<AnswerLink>): androidx.compose.ui.graphics.Brush =
        androidx.compose.ui.graphics.Brush.verticalGradient(*stops.map { it.first as Float to (it.second as ColorUtils).color }.toTypedArray())

    fun verticalGradientOf(stops: Array<AnswerLink>) = verticalGradient(stops)
}
