// Stands for the string-concatenation outline R8 made (Texts.join) and for
// androidx.compose.ui.text.input.DeleteSurroundingTextCommand (DeleteAroundCursor).
package input

typealias DeleteAroundCursor = androidx.compose.ui.text.input.DeleteSurroundingTextCommand

object Texts {
    @JvmStatic
    fun join(a: Any?, b: Any?): String = "$a$b"
}
