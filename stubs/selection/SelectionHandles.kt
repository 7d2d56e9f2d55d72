// Plain stand-ins for foundation's selection managers as the animation group's kinds 1 and 3 read
// them: the magnifier's centre over a SelectionContainer's selection (SelectionManager) and over a
// text field's (TextFieldSelectionManager). Both are internal to foundation, and the desktop one
// draws no magnifier, so nothing builds those kinds. A handle's anchor is its packed position; the
// mappings are the two `when`s over textinput.Handle (Cursor, SelectionStart, SelectionEnd).
package selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import textinput.Handle

class Anchor(@JvmField val position: Long)
class Selection(@JvmField val start: Anchor, @JvmField val end: Anchor)

class SelectionContainer(private val selection: Selection?, private val handle: Handle?) {
    fun currentSelection() = selection
    fun draggingHandle() = handle
}

object SelectionHandleMappings {
    @JvmField val handleOrdinals = intArrayOf(3, 1, 2)
}

object TextHandleMappings {
    @JvmField val handleOrdinals = intArrayOf(1, 2, 3)
}

object SelectionHandles {
    @JvmStatic fun handlePosition(container: SelectionContainer, size: Long, anchor: Anchor) = anchor.position
}

class DragPoint(@JvmField val packed: Long)
class FieldValue(@JvmField val selection: Long)
class TextDelegate(@JvmField val text: AnnotatedString?)

/** A laid-out text's lines, from the real TextLayoutResult. */
class TextLayout(private val real: TextLayoutResult) {
    val paragraphs get() = this
    fun lineForOffset(offset: Int) = real.getLineForOffset(offset)
    fun lineTop(line: Int) = real.getLineTop(line)
    fun lineBottom(line: Int) = real.getLineBottom(line)
    fun lineLeft(line: Int) = real.getLineLeft(line)
    fun lineRight(line: Int) = real.getLineRight(line)
}

/** The field's layout with no decoration offset: a field position is a layout position. */
class LayoutProxy(@JvmField val layout: TextLayout) {
    fun toLayoutPosition(position: Long) = position
}

class InputState(@JvmField val textDelegate: TextDelegate, private val layout: LayoutProxy?) {
    fun layoutResult() = layout
}

class SelectionOwner(@JvmField val offsetMapping: OffsetMapping, @JvmField val inputState: InputState?, private val value: FieldValue, private val drag: DragPoint?) {
    @JvmField val draggingHandleState: MutableState<Any?> = mutableStateOf(null)
    fun dragPosition() = drag
    fun transformedText() = inputState?.textDelegate?.text
    fun textValue() = value
}
