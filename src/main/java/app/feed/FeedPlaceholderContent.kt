package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.media.RowPlaceholder
import app.theme.Dimensions

class FeedPlaceholderContent(
    private val spacing: Dimensions,
    private val expanded: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    /** The compiled form, as a lazy list's item content: (item scope, index, composer, changed). */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { invoke() }
        @Suppress("UNCHECKED_CAST")
        return (content as (Any?, Any?) -> Any?).invoke(composer, 0)
    }

    // Every variant renders the same placeholder row.
    @Composable
    operator fun invoke() {
        // Uses the same top padding as a loaded row, so swapping the placeholder for real content
        // doesn't shift the layout.
        Box(modifier = Modifier.padding(top = spacing.spacing())) {
            RowPlaceholder()
        }
    }
}
