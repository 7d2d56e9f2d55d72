// Stands for android.graphics.Canvas.drawText(text, x, y, Paint) on the canvas Compose hands a draw
// scope: on the desktop `nativeCanvas` is Skia's, so the Android paint's size, style, stroke, colour,
// alignment and boldness are handed on to a Skia font and paint.
package app.avatar

import android.graphics.Paint
import org.jetbrains.skia.Font
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.FontStyle
import org.jetbrains.skia.PaintMode
import org.jetbrains.skia.PaintStrokeJoin
import org.jetbrains.skia.TextLine

fun org.jetbrains.skia.Canvas.drawText(text: String, x: Float, y: Float, paint: Paint) {
    val style = if (paint.typeface?.isBold == true) FontStyle.BOLD else FontStyle.NORMAL
    val line = TextLine.make(text, Font(FontMgr.default.legacyMakeTypeface("", style), paint.textSize))
    val skia = org.jetbrains.skia.Paint().apply {
        color = paint.color
        isAntiAlias = paint.isAntiAlias
        mode = if (paint.style == Paint.Style.STROKE) PaintMode.STROKE else PaintMode.FILL
        strokeWidth = paint.strokeWidth
        if (paint.strokeJoin == Paint.Join.ROUND) strokeJoin = PaintStrokeJoin.ROUND
    }
    val shift = when (paint.textAlign) {
        Paint.Align.CENTER -> line.width / 2
        Paint.Align.RIGHT -> line.width
        else -> 0f
    }
    drawTextLine(line, x - shift, y, skia)
}
