// Stands for foundation's and ui's composition locals a text field's cursor reads, under the name
// ui.platform.Locals: whether the cursor blinks (foundation's internal LocalCursorBlinkEnabled) and
// the window's state (ui's WindowInfoImpl behind LocalWindowInfo), as plain stand-ins.
package ui.platform

import androidx.compose.runtime.staticCompositionLocalOf

object Locals {
    @JvmField
    val cursorFlag = staticCompositionLocalOf { true }

    @JvmField
    val windowInfo = staticCompositionLocalOf { WindowStateImpl() }
}
