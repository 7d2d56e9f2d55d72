// Stands for AnnotatedString.Builder's MutableRange (internal to Compose) under its R8 name: a(end)
// makes the Range, ending at [end] when it is still open (Int.MIN_VALUE keeps its own end).
package v2

import androidx.compose.ui.text.AnnotatedString

class c_2(@JvmField val item: Any?, @JvmField val start: Int, @JvmField var end: Int, @JvmField val tag: String) {
    fun a(defaultEnd: Int): AnnotatedString.Range<Any?> =
        AnnotatedString.Range(item, start, if (end == Int.MIN_VALUE) defaultEnd else end, tag)
}
