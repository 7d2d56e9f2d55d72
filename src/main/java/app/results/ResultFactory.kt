package app.results

import androidx.compose.ui.unit.sp
import app.entry.draw
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle

/** A result's lines of text in compiled form: its primary line, its secondary line and a hint. */
object ResultFactory {
    fun primaryText(text: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
        BodyText(text, appTextStyle(16.sp, LocalAppColors.current.text))
    }

    fun secondaryText(text: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
        BodyText(text, appTextStyle(14.sp, LocalAppColors.current.textMuted))
    }

    fun hintText(text: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
        BodyText(text, appTextStyle(12.sp, LocalAppColors.current.textMuted))
    }
}
