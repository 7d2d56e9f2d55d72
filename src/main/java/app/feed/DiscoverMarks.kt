package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.widgets.LoadingSpinner

/** Discover's screen parts in compiled form, as its cards call them. */
object DiscoverScreenKt {
    /** A card's busy mark: a small spinner. */
    @JvmStatic
    fun busyIndicator(modifier: Modifier, composer: Any?, changed: Int) {
        val content: @Composable () -> Unit = { LoadingSpinner(18.dp, modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Any?).invoke(composer, 0)
    }
}
