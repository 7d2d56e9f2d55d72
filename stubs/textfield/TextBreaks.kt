// Stands for the text field's break helpers: the next character break after an offset, and emoji
// support (EmojiCompat, which a JVM lacks: none).
package textfield

import java.text.BreakIterator

object TextBreaks {
    interface EmojiSupport {
        fun startBefore(text: CharSequence, offset: Int): Int
    }

    @JvmStatic
    fun emojiSupport(): EmojiSupport? = null

    @JvmStatic
    fun nextBreak(offset: Int, text: String): Int =
        BreakIterator.getCharacterInstance().apply { setText(text) }.following(offset.coerceIn(0, text.length))
}
