// Stands for the Compose text field's editing state (its buffer's text and the selection packed as
// start << 32 | end), with the previous word start that key commands delete back to.
package editing

import java.text.BreakIterator

class EditState(@JvmField val buffer: Buffer, @JvmField val packedSelection: Long) {
    class Buffer(@JvmField val text: String)

    fun previousWordStart(): Int? {
        val words = BreakIterator.getWordInstance().apply { setText(buffer.text) }
        val start = words.preceding((packedSelection and 0xffffffffL).toInt().coerceIn(0, buffer.text.length))
        return start.takeIf { it != BreakIterator.DONE }
    }
}
