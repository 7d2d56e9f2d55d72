package shell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A bar the signed-in app lays over its content, such as the offline banner. */
interface StatusBanner {
    @Composable
    fun Content(modifier: Modifier)
}
