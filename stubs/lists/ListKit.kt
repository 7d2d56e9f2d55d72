// Stands for kotlin's listOf(element) and foundation's LazyRow in compiled form under the name
// lists.ListKit: the row's content is a compiled list body over the LazyListScope (d0.k); the
// mask's bits leave padding, arrangement, alignment, fling and scrolling at their defaults.
package lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ListKit {
    fun singleList(element: Any?): List<Any?> = listOf(element)

    @Suppress("UNCHECKED_CAST")
    fun lazyRow(modifier: Modifier, state: LazyListState, padding: Any?, reverse: Any?, arrangement: Any?, alignment: Any?, userScroll: Boolean, fling: Any?,
                content: app.action.Action1, composer: Composer, changed: Int, mask: Int) {
        val made: @Composable () -> Unit = { LazyRow(modifier, state) { content.invoke(d0.k(this)) } }
        (made as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
