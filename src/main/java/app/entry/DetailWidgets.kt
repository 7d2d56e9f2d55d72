/*
 * Two small UI helpers: text that adds an alignment to its style and cuts off with an ellipsis
 * after maxLines, and a modifier that makes a clickable button and shrinks it while a press is
 * held.
 */
package app.entry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** One line (at most [maxLines]) of [text] in [style]. */
@Composable
fun StyledText(text: String, style: TextStyle, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign = TextAlign.Unspecified) {
    // Merging lets an explicit textAlign override the style's, while the default Unspecified keeps
    // the style's own alignment.
    BasicText(text, modifier, style.merge(TextStyle(textAlign = textAlign)), overflow = TextOverflow.Ellipsis, maxLines = maxLines)
}

/** A button named [label] that shrinks to [scale] while pressed. */
fun Modifier.clickableWithScale(label: String, scale: Float = 0.96f, onClick: () -> Unit): Modifier = composed {
    // Remembered so clickable and the pressed state share one source, and the scale follows this
    // element's own presses.
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    // No indication is passed below, so the shrink is the only press feedback; at scale 0.96 a 100
    // dp button draws at 96 dp.
    graphicsLayer { if (pressed) { scaleX = scale; scaleY = scale } }
        .clickable(source, null, onClickLabel = label, role = Role.Button, onClick = onClick)
}
