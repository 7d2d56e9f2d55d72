/*
 * Applies a fill or stroke style to the text paint when the span draws. t1.f_2.b selects fill, a
 * t1.g_2 selects stroke with its width, miter, join and cap, and any other style throws b7.c_2.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import t1.*

class PaintStyleSpan(val style: t1.c_2) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        val paint = textPaint ?: return
        when (val style = style) {
            t1.f_2.b -> paint.style = Paint.Style.FILL
            is t1.g_2 -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.b
                paint.strokeMiter = style.c
                // Join and cap codes 0, 1 and 2 map in order, and other codes fall back: join 5
                // gives MITER and cap 5 gives BUTT.
                paint.strokeJoin = when (style.e) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (style.d) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Any path effect already on the paint is cleared for strokes.
                paint.pathEffect = null
            }
            else -> throw b7.c_2()
        }
    }
}
