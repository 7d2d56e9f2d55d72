package app.common

import androidx.compose.ui.Modifier
import app.browse.BrowseFailure
import app.entry.draw
import app.settings.SelectableButton

// The failure parts in the compiled form ComposeLambda restarts them in (args..., composer, changed).

/** The error text's colour: the danger colour. */
fun errorColor(composer: u0.e0_2): Long = theme.ColorConstants.Danger

/** A failure's details line: [diagnostics.errorDetailsContent] for [error], now. */
fun ErrorDetails(error: Throwable, modifier: k1.o_2?, composer: u0.e0_2, changed: Int) =
    draw(composer) { diagnostics.errorDetailsContent(BrowseFailure(error, error.message.orEmpty()), System.currentTimeMillis())() }

/** A status line: the settings' [app.settings.StatusLine]. */
typealias StatusInfo = String

fun StatusLine(text: StatusInfo, modifier: k1.o_2, composer: u0.e0_2, changed: Int) = draw(composer) { app.settings.StatusLine(text, modifier) }

/** A plain button ([SelectableButton]); bit 2 of the mask leaves compact at its default, false. */
fun ActionButton(text: String, modifier: k1.o_2?, compact: Boolean, onClick: () -> Any?, composer: u0.e0_2, changed: Int, mask: Int) =
    draw(composer) { SelectableButton(text, modifier ?: Modifier, app.settings.ButtonVariant.PLAIN, true, null, compact && mask and 4 == 0) { onClick() } }
