// Stands for foundation's tracked pointer: the pointer's id (-1 when none) and its last position.
package app.header

import androidx.compose.ui.geometry.Offset

class HeaderSnapshot(var selectedId: Long = -1L, var position: Offset = Offset.Zero)
