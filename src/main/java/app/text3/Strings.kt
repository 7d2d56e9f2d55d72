package app.text3

import androidx.compose.runtime.Composer
import app.text.messageText
import tv.dorvonor.core.net.Msg

/** String resources and messages as the compiled screens read them. */
object Strings {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = q4.g_2.X(id, composer)

    @JvmStatic
    fun message(msg: Msg, composer: Composer): String = messageText(msg, composer)
}
