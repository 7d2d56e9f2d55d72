@file:JvmName("ResultFactory")

package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entry.draw
import app.ui.AppIcon
import theme.LocalAppColors

// The app's small widgets in the compiled form their restart lambdas (app/avatar) call them in:
// args..., composer, changed, and the defaults' mask where a parameter has a default (bit n set
// leaves parameter n at its default).

/** A colour as Compose packs it; 0 (unspecified) takes [fallback]. */
private fun packed(color: Long, fallback: Color): Color = if (color == 0L) fallback else Color(color.toULong())

/** A chip: [text] on the accent colour when [selected], with a caret while its menu is [expanded]; faded when not [enabled]. */
fun chip(text: String, modifier: Modifier?, enabled: Boolean, selected: Boolean, expanded: Boolean, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
    draw(u0.e0_2.of(composer)) {
        val colors = LocalAppColors.current
        val on = mask and 8 == 0 && selected
        AppText(
            if (mask and 16 == 0 && expanded) "$text ▴" else text,
            TextStyle(fontSize = 14.sp, color = colors.text.copy(alpha = if (mask and 4 != 0 || enabled) 1f else 0.45f)),
            (modifier ?: Modifier).semantics { this.selected = on }.background(if (on) colors.accent else colors.surface, RoundedCornerShape(16.dp))
                .focusClickable(text, Role.Button, enabled = mask and 4 != 0 || enabled) { onClick() }.padding(horizontal = 14.dp, vertical = 8.dp),
        )
    }

/** An icon button: [icon] [size] square, described [description]. */
fun iconButton(icon: x1.f_2, description: String, modifier: Modifier?, size: Float, enabled: Boolean, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
    draw(u0.e0_2.of(composer)) {
        val colors = LocalAppColors.current
        Box(
            (modifier ?: Modifier).semantics { contentDescription = description }.focusClickable(description, Role.Button, enabled = mask and 16 != 0 || enabled) { onClick() }.padding(8.dp),
            contentAlignment = Alignment.Center,
        ) { AppIcon(icon, (if (mask and 8 != 0) 24f else size).dp, colors.text) }
    }

/** [icon] [size] square, tinted [tint] (the palette's text colour when unspecified). */
fun tintedIcon(icon: x1.f_2, size: Float, tint: Long, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
    draw(u0.e0_2.of(composer)) {
        Box(modifier ?: Modifier) { AppIcon(icon, size.dp, packed(if (mask and 4 != 0) 0L else tint, LocalAppColors.current.text)) }
    }

/** Text in [style] and [color], cut past [maxLines] with the [overflow] of TextOverflow's order (clip, ellipsis, visible). */
fun styledText(text: String, style: TextStyle?, modifier: Modifier?, color: Long, maxLines: Int, overflow: Int, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
    draw(u0.e0_2.of(composer)) {
        val base = style ?: TextStyle(fontSize = 15.sp)
        val cut = if (overflow == 0 || mask and 32 != 0) TextOverflow.Clip else if (overflow == 1) TextOverflow.Ellipsis else TextOverflow.Visible
        androidx.compose.foundation.text.BasicText(
            text, modifier ?: Modifier, base.copy(color = packed(color, if (base.color == Color.Unspecified) LocalAppColors.current.text else base.color)),
            overflow = cut, maxLines = if (maxLines <= 0 || mask and 16 != 0) Int.MAX_VALUE else maxLines,
        )
    }

/** A label [size] sp high. */
fun sizedLabel(size: Float, modifier: Modifier?, text: String, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
    draw(u0.e0_2.of(composer)) { AppText(text, TextStyle(fontSize = size.sp), modifier ?: Modifier, maxLines = 1) }

/** A text button: [label] in [weight] and [color], the palette's text colour when unspecified. */
fun labelButton(label: String, modifier: Modifier?, weight: FontWeight?, color: Long, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
    draw(u0.e0_2.of(composer)) {
        AppText(
            label,
            TextStyle(fontSize = 15.sp, fontWeight = weight ?: FontWeight.SemiBold, color = packed(color, LocalAppColors.current.text)),
            (modifier ?: Modifier).focusClickable(label, Role.Button) { onClick() }.padding(horizontal = 12.dp, vertical = 8.dp),
        )
    }

/** A pager's dot [index]: [width] wide when it is the shown one ([visible]), a short dot otherwise, in [color]. */
fun toggleIndicator(index: Int, width: Float, visible: Boolean, modifier: Modifier?, color: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
    draw(u0.e0_2.of(composer)) {
        val tint = packed(color, LocalAppColors.current.text)
        Row(modifier ?: Modifier) {
            Spacer(Modifier.semantics { selected = visible }.height(6.dp).width(if (visible) width.dp else 6.dp).background(if (visible) tint else tint.copy(alpha = 0.4f), CircleShape))
        }
    }
