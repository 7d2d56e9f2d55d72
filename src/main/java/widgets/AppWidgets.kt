package widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppType
import theme.LocalAppColors
import theme.LocalLowEnd
import theme.Motion

// The app's small widgets, in the colours of the theme's palette.

/** Text in [style]; a style without a colour takes the palette's text colour. Cut with an ellipsis past [maxLines]. */
@Composable
fun AppText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) {
    val color = if (style.color == Color.Unspecified) LocalAppColors.current.text else style.color
    BasicText(
        text,
        modifier,
        style.merge(TextStyle(color = color, textAlign = textAlign ?: TextAlign.Unspecified)),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}

/**
 * Clickable, with [label] as the click's label and [role] for accessibility; while it holds the
 * focus (a keyboard or remote) it grows to [focusScale], at once when motion is reduced.
 */
@Composable
fun Modifier.focusClickable(
    label: String? = null,
    role: Role? = null,
    focusScale: Float = 1.05f,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier {
    val source = remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val reducedMotion = LocalLowEnd.current.reducedMotion
    val scale by animateFloatAsState(
        if (focused) focusScale else 1f,
        if (reducedMotion) snap() else tween(130, easing = Motion.Standard),
        label = "focus",
    )
    return this
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .clickable(source, null, enabled = enabled, onClickLabel = label, role = role, onClick = onClick)
}

/** A rounded button; the primary one is filled with the accent colour. */
@Composable
fun PillButton(text: String, modifier: Modifier = Modifier, primary: Boolean = false, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Box(
        modifier
            .defaultMinSize(minHeight = 48.dp)
            .background(if (primary) colors.accent else Color(0x33FFFFFF), RoundedCornerShape(24.dp))
            .focusClickable(label = text, role = Role.Button, onClick = onClick)
            .padding(horizontal = 22.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppText(text, AppType.style(size = 16.sp, weight = FontWeight.SemiBold, lineHeight = 20.sp), maxLines = 1)
    }
}

/** A rating, such as "7.4", after its [source] when one is named, on a small accent badge. */
@Composable
fun RatingBadge(value: String, source: String?) {
    Box(
        Modifier
            .background(LocalAppColors.current.accent, RoundedCornerShape(5.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    ) {
        AppText(
            listOfNotNull(source, value).joinToString(" "),
            AppType.style(size = 12.sp, weight = FontWeight.Bold, lineHeight = 16.sp),
            maxLines = 1,
        )
    }
}
