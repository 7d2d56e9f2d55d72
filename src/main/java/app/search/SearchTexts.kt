/*
 * Draws search's header as semi-bold 18 sp text in the main colour and its results line as 15 sp
 * muted text.
 */
package app.search

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.entry.draw
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle

// Search's header and results line in compiled form (ActionHandler kinds 15 to 17).

fun showSearchHeader(text: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
    BodyText(text, appTextStyle(18.sp, LocalAppColors.current.text).copy(fontWeight = FontWeight.SemiBold))
}

/**
 * The results line uses the same size and muted colour as a person's detail line, and the changed
 * argument is not read.
 */
fun showSearchResults(text: String, composer: flow.state.Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
    BodyText(text, appTextStyle(15.sp, LocalAppColors.current.textMuted))
}
