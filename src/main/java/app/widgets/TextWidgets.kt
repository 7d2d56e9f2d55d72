package app.widgets

import androidx.compose.ui.unit.sp
import app.entry.draw
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle

/** The app's one-text widgets in compiled form (ActionHandler's restart lambdas call them so). */
object TextWidgets {
    /** A short label in the text colour. */
    fun label(text: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
        BodyText(text, appTextStyle(14.sp, LocalAppColors.current.text))
    }
}
