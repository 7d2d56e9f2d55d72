/*
 * Draws a settings section: an optional title from the model, one row per item, and a closing
 * action row. sectionList is the compiled entry point; it hands the composer to draw and renders
 * SectionList. Each row shows the item's toString() and passes the item itself to the open and
 * remove callbacks, so callers get back the objects they supplied.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.action.Action0
import app.action.Action1
import app.entry.StyledText
import app.entry.draw
import app.ui.LocalAppColors
import models.SectionModel
import theme.textStyle
import widgets.focusClickable

/** The settings kit's sections, in the compiled form their restart lambda calls. */
object SectionScreens {
    /**
     * A null items list is replaced by an empty one, so the section still draws its title and
     * action row, just with no item rows.
     */
    fun sectionList(model: SectionModel?, items: List<*>?, onOpen: Action1?, onRemove: Action1?, onAction: Action0?, composer: Composer, changed: Int) =
        draw(u0.e0_2.of(composer)) { SectionList(model, items.orEmpty(), onOpen, onRemove, onAction) }
}

/** [model]'s title over its [items], one row each: a tap opens one, its "×" removes it; the action's row ends the section. */
@Composable
fun SectionList(model: SectionModel?, items: List<*>, onOpen: Action1?, onRemove: Action1?, onAction: Action0?) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // With no model there is no title, and the action row below is skipped too, since its
        // label comes from the model.
        if (model != null) StyledText(model.title, textStyle(18.sp, FontWeight.SemiBold, colors.text), Modifier.padding(vertical = 8.dp))
        for (item in items) {
            val label = item.toString()
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the label fill the width that the remove mark leaves. With a
                // null onOpen the row still takes focus and clicks, but a tap does nothing.
                StyledText(label, textStyle(15.sp, color = colors.text), Modifier.weight(1f).focusClickable(label, Role.Button) { onOpen?.invoke(item) }.padding(vertical = 12.dp))
                // Prefixing the label with "×" gives the remove target its own accessible name,
                // different from the open target on the same row.
                if (onRemove != null) StyledText("×", textStyle(18.sp, color = colors.textMuted), Modifier.focusClickable("× $label", Role.Button) { onRemove.invoke(item) }.padding(12.dp))
            }
        }
        // The action row needs both parts: the model for its label and onAction for the click.
        if (model != null && onAction != null) {
            StyledText(model.actionLabel, textStyle(15.sp, FontWeight.SemiBold, colors.accent), Modifier.focusClickable(model.actionLabel, Role.Button) { onAction.invoke() }.padding(vertical = 12.dp))
        }
    }
}
