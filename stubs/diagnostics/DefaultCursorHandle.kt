// Stands for Compose foundation's internal DefaultCursorHandle (the text cursor's drag handle under
// a touch), which the served desktop foundation does not draw: a plain handle-sized space.
package diagnostics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun DefaultCursorHandle(modifier: Modifier = Modifier) {
    Spacer(modifier.size(25.dp, 25.dp))
}
