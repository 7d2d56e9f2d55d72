// Stands for Compose text's link listeners (ResourceReleaser kind 5 removes one): a snapshot list.
package input

import androidx.compose.runtime.mutableStateListOf

class ListenerRegistry {
    @JvmField val listeners = mutableStateListOf<Any?>()

    /** EffectLambda kinds 20/21 (diagnostics.c2_2): the text layout state, the text, the listeners. */
    lateinit var a: u0.d1_2
    lateinit var b: v2.g_2
    val c get() = listeners

    companion object {
        /** The range cut to the laid-out text, or null when nothing of it is laid out. */
        @JvmStatic
        fun c(range: v2.e_2, layout: v2.k0_2): v2.e_2? {
            val length = layout.real.layoutInput.text.length
            val end = minOf(range.end, length)
            return if (range.start >= end) null else androidx.compose.ui.text.AnnotatedString.Range(range.item, range.start, end, range.tag)
        }
    }
}
