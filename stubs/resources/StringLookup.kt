// Stands for androidx.compose.ui.res.stringResource in compiled form under the name resources.StringLookup: q4.g_2's.
package resources

import androidx.compose.runtime.Composer

object StringLookup {
    @JvmStatic
    fun get(id: Int, composer: Composer): String = q4.g_2.X(id, composer)

    @JvmStatic
    fun format(id: Int, args: Array<Any?>, composer: Composer): String = q4.g_2.Y(id, args, composer)
}
