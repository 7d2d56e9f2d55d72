package app.ui.content

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Where an entering screen starts: [offset] pixels to the right of its place. */
class Value(private val offset: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(offset, 0)
}
