// Stands for Compose's FocusState under its descriptive name FocusStatusImpl; active() is isFocused.
package focus

import androidx.compose.ui.focus.FocusState

typealias FocusStatusImpl = FocusState

fun FocusState.active(): Boolean = isFocused
