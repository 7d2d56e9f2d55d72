// Composables the stand-ins draw with, written over real Compose foundation so that Java can call
// them in compiled form (their parameters are not value classes).
@file:JvmName("StandIns")

package compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** Text in a style, with an optional colour over the style's (0 = unspecified); with neither, the palette's text colour, as `widgets.AppText` draws it. */
@Composable
fun Text(text: String, style: TextStyle?, modifier: Modifier?, color: Long, maxLines: Int, overflow: Int) {
    val base = style ?: TextStyle.Default
    val tint = Color(color.toULong())
    BasicText(
        text,
        modifier ?: Modifier,
        if (color != 0L && tint != Color.Unspecified) base.copy(color = tint)
        else if (base.color == Color.Unspecified) base.copy(color = theme.LocalAppColors.current.text) else base,
        overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
    )
}
