/*
 * Supplies a tinted vector icon and two modifiers for chips and buttons. One modifier handles
 * clicks and shrinks the element while it is pressed. The other paints a rounded fill and outline
 * that both brighten while active.
 */
package widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalLowEnd

// The Me and library screens' small widgets.

@Composable
fun AppIcon(icon: ImageVector, size: Dp, tint: Color) =
    Image(rememberVectorPainter(icon), null, Modifier.size(size), colorFilter = ColorFilter.tint(tint))

/** Clickable with [label] and [role]; while pressed it shrinks to [pressedScale] (at once under reduced motion). */
@Composable
fun Modifier.pressable(label: String? = null, role: Role? = Role.Button, pressedScale: Float = 0.96f, onClick: () -> Unit): Modifier {
    // The source is remembered so the same instance that clickable reports presses to is the one
    // read here; a new source on each recomposition would lose the pressed state.
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    val target = if (pressed) pressedScale else 1f
    // Under reduced motion the target is used as is, so the scale jumps between 1 and
    // pressedScale; otherwise it eases there, such as from 1 to 0.96 on a press.
    val scale = if (LocalLowEnd.current.reducedMotion) target else animateFloatAsState(target, label = "press").value
    // The indication is null, so the scale is the only press feedback, and it is applied in the
    // graphics layer so the element's layout size never changes.
    return graphicsLayer { scaleX = scale; scaleY = scale }.clickable(source, null, onClickLabel = label, role = role, onClick = onClick)
}

/** A chip's fill and outline, lit while [active]. */
fun Modifier.highlight(active: Boolean): Modifier {
    // Fill and border share one shape so the outline follows the rounded fill; both whites are
    // more opaque while active.
    val shape = RoundedCornerShape(22.dp)
    return background(if (active) Color(0x33FFFFFF) else Color(0x0FFFFFFF), shape)
        .border(1.dp, if (active) Color(0xB3FFFFFF) else Color(0x2EFFFFFF), shape)
}
