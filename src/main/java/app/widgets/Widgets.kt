package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.action.Action0
import app.entry.draw
import app.text.TextSpec
import app.ui.BodyText
import app.ui.ModifierChain

/** A label's colours: [enabled] and, when it is off, [disabled]. */
class WidgetColors(val enabled: Color, val disabled: Color)

/** The feed's small widgets in compiled form, as its restart wrappers call them. */
object Widgets {
    /** A row over [modifier] that runs [onClick] when tapped, if [enabled]. */
    @JvmStatic
    fun clickableRow(modifier: ModifierChain, onClick: Action0, enabled: Boolean, composer: flow.state.UiComposer, changed: Int) =
        draw(u0.e0_2.of(composer)) { Row((modifier as Modifier).clickable(enabled) { onClick.invoke() }) {} }

    /** [spec]'s text in its style, in [colors]' colour for [enabled]. */
    @JvmStatic
    fun styledLabel(enabled: Boolean, spec: TextSpec, colors: WidgetColors, composer: flow.state.UiComposer, changed: Int) =
        draw(u0.e0_2.of(composer)) { BodyText(spec.text, spec.style.copy(color = if (enabled) colors.enabled else colors.disabled)) }
}

/** The indicators in compiled form. */
object Indicators {
    /** A spinner, 24 dp, over [modifier]. */
    @JvmStatic
    fun spinner(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
        LoadingSpinner(24.dp, modifier ?: Modifier)
    }
}
