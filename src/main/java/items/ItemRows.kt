/*
 * Draws two kinds of settings row. The compiled entry points replace null arguments with empty
 * text, empty lists or the bare Modifier before calling the composables. The composables read the
 * app's colours and make their tappable parts focusable with an accessibility role. ChoiceRow
 * turns each choice into a chip and reports the picked key, while ValueRow is one tappable block
 * with optional texts and a progress bar.
 */
package items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.action.Action0
import app.action.Action1
import app.common.AnswerLink
import app.entry.draw
import app.entry.StyledText
import app.ui.LocalAppColors
import theme.textStyle
import widgets.focusClickable

/** The settings kit's rows, in the compiled form their restart lambdas call. */
object ItemRows {
    /**
     * changed is never read; a null title shows as empty text, and null choices show no chips.
     */
    fun choiceRow(title: String?, choices: List<*>?, selected: String?, modifier: Modifier?, onSelect: Action1?, composer: Composer, changed: Int) =
        draw(u0.e0_2.of(composer)) { ChoiceRow(title.orEmpty(), choices.orEmpty(), selected, modifier ?: Modifier, onSelect) }

    fun valueRow(title: String?, subtitle: String?, detail: String?, value: Float?, onAction: Action0?, composer: Composer, changed: Int) =
        draw(u0.e0_2.of(composer)) { ValueRow(title.orEmpty(), subtitle, detail, value, onAction) }
}

/** [title] over its [choices] (a key and its label each, or plain values); the [selected] key stands out, a tap hands the key to [onSelect]. */
@Composable
fun ChoiceRow(title: String, choices: List<*>, selected: String?, modifier: Modifier, onSelect: Action1?) {
    val colors = LocalAppColors.current
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        StyledText(title, textStyle(15.sp, FontWeight.SemiBold, colors.text))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (choice in choices) {
                // An AnswerLink gives its first as the key and its second as the label, and falls
                // back to the whole choice when either is null; for example, a link of "hd" and
                // "High" shows High and selects "hd", while a plain "Auto" is both key and label.
                val key = (choice as? AnswerLink)?.first ?: choice
                val label = ((choice as? AnswerLink)?.second ?: choice).toString()
                // The key is compared with the String selected, so only a String key can ever show
                // as chosen.
                val on = key == selected
                StyledText(
                    label,
                    textStyle(14.sp, if (on) FontWeight.SemiBold else FontWeight.Normal, colors.text),
                    Modifier.background(if (on) colors.accent else colors.surface, RoundedCornerShape(8.dp)).focusClickable(label, Role.RadioButton) { onSelect?.invoke(key) }.padding(horizontal = 12.dp, vertical = 8.dp),
                )
            }
        }
    }
}

/** [title] with its [subtitle] and [detail]; [value] (0 to 1) fills a bar under them; a tap runs [onAction]. */
@Composable
fun ValueRow(title: String, subtitle: String?, detail: String?, value: Float?, onAction: Action0?) {
    val colors = LocalAppColors.current
    // The whole column is the tap target, padding included; with a null onAction the tap does
    // nothing.
    Column(Modifier.fillMaxWidth().focusClickable(title, Role.Button) { onAction?.invoke() }.padding(horizontal = 16.dp, vertical = 10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            StyledText(title, textStyle(15.sp, color = colors.text))
            if (detail != null) StyledText(detail, textStyle(14.sp, color = colors.textMuted))
        }
        if (subtitle != null) StyledText(subtitle, textStyle(13.sp, color = colors.textMuted))
        if (value != null) {
            Box(Modifier.fillMaxWidth().height(4.dp).background(colors.surface, RoundedCornerShape(2.dp))) {
                // The fraction is clamped to the track: 0.25 fills a quarter, 1.4 fills all of it,
                // and -0.2 fills nothing.
                Box(Modifier.fillMaxWidth(value.coerceIn(0f, 1f)).height(4.dp).background(colors.accent, RoundedCornerShape(2.dp)))
            }
        }
    }
}
