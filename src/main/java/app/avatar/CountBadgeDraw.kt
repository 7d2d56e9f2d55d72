/*
 * Draws a count as horizontally centered text on the native canvas. It draws a rounded outline in
 * colorState's current color first, then a fill in color on top. A new Paint is set up on each
 * call, and colorState is read at draw time.
 */
package app.avatar

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.NumeralMetrics

class CountBadgeDraw(
  val outline: NumeralMetrics,
  val count: Int,
  val color: Color,
  val typeface: Typeface,
  val textSize: Dp,
  val colorState: State<Color>,
) : (DrawScope) -> Unit {
  override operator fun invoke(p1: DrawScope) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      setTypeface(this@CountBadgeDraw.typeface)
      setTextSize(with(p1) { this@CountBadgeDraw.textSize.toPx() })
      setLetterSpacing(-0.06f)
      // Tabular figures give every digit the same width, so the badge does not shift as the count
      // changes.
      setFontFeatureSettings("'tnum'")
      setTextAlign(Paint.Align.CENTER)
    }

    val width = p1.size.width / 2f
    val height = p1.size.height * 0.86f

    // Outline pass first, then the fill drawn over it.
    paint.setStyle(Paint.Style.STROKE)
    // The stroke straddles the glyph edge and the fill covers its inner half. Doubling the width
    // leaves outline.stroke dp visible outside each glyph.
    paint.setStrokeWidth(with(p1) { outline.stroke.dp.toPx() } * 2)
    paint.setStrokeJoin(Paint.Join.ROUND)
    paint.setColor(colorState.value.toArgb())

    p1.drawContext.canvas.nativeCanvas.drawText(
      count.toString(),
      width,
      height,
      paint,
    )

    paint.setStyle(Paint.Style.FILL)
    paint.setColor(color.toArgb())

    p1.drawContext.canvas.nativeCanvas.drawText(
      count.toString(),
      width,
      height,
      paint,
    )
  }
}
