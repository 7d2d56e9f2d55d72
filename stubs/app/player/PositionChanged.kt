// Stands for foundation's press event: a press at a position.
package app.player

import androidx.compose.ui.geometry.Offset

data class PositionChanged(val position: Offset)
