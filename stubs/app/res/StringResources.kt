// Stands for Compose ui's stringResource in compiled form under the name app.res.StringResources
// (get, format; resolve is a Msg's text, app.text.messageText).
package app.res

import androidx.compose.runtime.Composer

object StringResources {
    fun get(id: Int, composer: Composer): String = Strings.text(id, composer)

    fun format(id: Int, args: Array<Any?>, composer: Composer): String = Strings.format(id, args, composer)

    fun resolve(msg: tv.dorvonor.core.net.Msg, composer: Composer): String = app.text.messageText(msg, composer)
}
