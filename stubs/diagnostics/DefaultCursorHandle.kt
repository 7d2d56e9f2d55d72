// Stands for Compose foundation's internal DefaultCursorHandle (the text cursor's drag handle under
// a touch), which the served desktop foundation does not draw: a handle-sized space drawn by the
// first commit's copy of the handle's drawing (diagnostics.cursorHandleDrawing) in the selection
// colours' handle colour.
package diagnostics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.unit.dp

@Composable
internal fun DefaultCursorHandle(modifier: Modifier = Modifier) {
    val color = LocalTextSelectionColors.current.handleColor
    Spacer(modifier.size(25.dp, 25.dp).drawWithCache(cursorHandleDrawing(color)))
}
