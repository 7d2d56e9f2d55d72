package app.text

import androidx.compose.runtime.Composer
import tv.dorvonor.core.net.Msg

/** The text of [msg] in its compiled composable form: a plural counted by its argument, or a string with its argument if it has one. */
fun messageText(msg: Msg, composer: Composer): String = when {
    msg.plural -> q4.g_2.O(msg.res, (msg.arg as Number).toInt(), arrayOf(msg.arg), composer)
    msg.arg != null -> q4.g_2.Y(msg.res, arrayOf(msg.arg), composer)
    else -> q4.g_2.X(msg.res, composer)
}
