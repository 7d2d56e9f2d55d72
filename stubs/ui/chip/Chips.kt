// Stands for a chip (a labelled, clickable row with its content) under the names ui.chip.ChipStyle,
// ChipScope and ChipContent; it draws through real Compose's Row, Text and clickable.
package ui.chip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The chip's look; the stand-in draws with the theme's, so it carries none. */
class ChipStyle

/** The scope a chip's content is laid in: a row. */
typealias ChipScope = RowScope

class ChipContent {
    /** The chip in compiled form: [label], then [content] in a row that runs [onClick] when tapped. */
    fun render(label: String, enabled: Boolean, scope: ChipScope, content: (Any?, Any?, Any?) -> Any?, onClick: () -> Any?, composer: Composer, changed: Int) {
        val made: @Composable () -> Unit = { Chip(label, enabled, content, onClick) }
        @Suppress("UNCHECKED_CAST")
        (made as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Chip(label: String, enabled: Boolean, content: (Any?, Any?, Any?) -> Any?, onClick: () -> Any?) {
        Row(Modifier.clickable(enabled = enabled, onClickLabel = label) { onClick() }, verticalAlignment = Alignment.CenterVertically) {
            BasicText(label)
            content(this, currentComposer, 0)
        }
    }

    companion object {
        @JvmField
        val instance = ChipContent()
    }
}
