// Stands for foundation's rememberLazyListState(firstVisibleItemIndex) in compiled form under the
// name lazy.ListStates.
package lazy

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ListStates {
    @Suppress("UNCHECKED_CAST")
    fun remember(index: Int, composer: Composer, mask: Int): LazyListState {
        // Unlike the real compiled call, mask is ignored here, so index is used even when a set
        // bit would default it to 0.
        val made: @Composable () -> LazyListState = { rememberLazyListState(index) }
        return (made as (Composer, Int) -> LazyListState).invoke(composer, 0)
    }
}
