package app.resources

import app.session.SessionEvent
import app.session.SessionViewModel
import tv.dorvonor.core.net.Msg

/** A message's text ([app.text.messageText]). */
fun resolveMessage(msg: Msg, composer: u0.e0_2): String = app.text.messageText(msg, composer)

/** A string resource's text. */
fun localizedString(res: Int, composer: u0.e0_2): String =
    (composer.consume(androidx.compose.ui.platform.LocalContext) as android.content.Context).getString(res)

/** A prompt for [event] on the gate; no file says what it shows, so it shows nothing. */
fun SessionPrompt(gate: SessionViewModel, event: SessionEvent, composer: u0.e0_2, changed: Int) {}
