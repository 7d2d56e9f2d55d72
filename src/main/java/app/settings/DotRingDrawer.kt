/*
 * Draws a ring of twelve rounded spokes around the centre of the drawing area, spaced 30 degrees
 * apart, with each spoke's opacity set by how far it sits behind hour.
 */
package app.settings

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.cos
import kotlin.math.sin

class DotRingDrawer(private val color: Color, private val hour: Float) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            val radius = size.width / 2;
            var step = 0;
            // Twelve spokes; the spoke at the current step is opaque and the rest fade out behind it.
            while (step < 12) {
                // Subtracting 90 degrees puts step 0 at the top; step 3 gives 0 radians, pointing
                // right.
                val rad = java.lang.Math.toRadians(step.toDouble() * 30f.toDouble() - 90f);
                // The double modulo keeps the distance behind hour in 0..11 even when step is
                // below hour; with hour 5, step 5 gets alpha 1.0, step 6 about 0.93 and step 4
                // about 0.22, the faintest.
                val alpha = (1f - ((((step - hour.toInt()) % 12) + 12) % 12) / 12f) * 0.85f + 0.15f;
                // Each spoke runs from 45% to 90% of the radius, with a stroke 8% of the width.
                drawLine(
                    color.copy(alpha = alpha),
                    Offset((cos(rad) * (0.45f * radius)).toFloat() + radius, (sin(rad) * (0.45f * radius)).toFloat() + radius),
                    Offset(radius + (cos(rad) * (0.9f * radius)).toFloat(), radius + (sin(rad) * (0.9f * radius)).toFloat()),
                    size.width * 0.08f,
                    cap = StrokeCap.Round
                );
                step++;
            };
        }
    }
}
