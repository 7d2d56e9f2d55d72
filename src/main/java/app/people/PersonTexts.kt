/*
 * Both functions draw one line of text in the shared app style and differ only in size, weight and
 * colour.
 */
package app.people

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.entry.draw
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle

// A person's name and detail line in compiled form (ActionHandler kinds 13 and 14).

fun showPersonName(name: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
    BodyText(name, appTextStyle(22.sp, LocalAppColors.current.text).copy(fontWeight = FontWeight.Bold))
}

/**
 * The changed argument is not read; only the text and the composer shape the result.
 */
fun showPersonDetail(detail: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
    BodyText(detail, appTextStyle(15.sp, LocalAppColors.current.textMuted))
}
