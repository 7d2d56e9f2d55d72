// Stands for Compose ui's stringResource under the name app.res.Strings, in compiled form (the
// composer last): it hands on to q4.g_2.
package app.res

import androidx.compose.runtime.Composer

object Strings {
    @JvmStatic
    fun text(id: Int, composer: Composer): String = q4.g_2.X(id, composer)

    @JvmStatic
    fun format(id: Int, args: Array<Any?>, composer: Composer): String = q4.g_2.Y(id, args, composer)
}
