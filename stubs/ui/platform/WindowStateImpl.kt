// Stands for ui's WindowInfoImpl (whether the window has focus) as a plain stand-in: a test's window
// is focused.
package ui.platform

import androidx.compose.runtime.mutableStateOf

class WindowStateImpl {
    val focused = mutableStateOf(true)
}
