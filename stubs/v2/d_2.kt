@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stands for AnnotatedString.Builder under its R8 name, as Compose's link styling uses it: built from
// a text (its ranges in k), e() builds the text with those ranges.
package v2

import androidx.compose.ui.text.AnnotatedString

class d_2(private val text: AnnotatedString) {
    @JvmField val k: ArrayList<Any?> = ArrayList<Any?>().apply {
        text.annotations?.forEach { add(c_2(it.item, it.start, it.end, it.tag)) }
    }

    fun e(): AnnotatedString = g_2(k.map { (it as c_2).a(text.length) }, text.text)
}
