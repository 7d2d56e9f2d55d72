// Stands for Compose text's TextLinkScope under its R8 name: its annotators (a snapshot list;
// ResourceReleaser kind 5 removes one); input.ListenerRegistry is the same class. b is StyleAnnotation.
package diagnostics

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember

class c2_2 {
    @JvmField val listeners = mutableStateListOf<Any?>()

    /** EffectLambda kinds 20/21: the text layout state, the text, the listeners. */
    lateinit var a: u0.d1_2
    lateinit var b: v2.g_2
    val c get() = listeners

    /** StyleAnnotation(keys, block): the block, kept while [keys] stay, is an annotator while composed. */
    fun b(keys: Array<Any?>, block: j9.c_2, composer: u0.e0_2, changed: Int) = compose.drawIn(composer) {
        val annotator = remember(*keys) { block }
        DisposableEffect(annotator) {
            listeners.add(annotator)
            onDispose { listeners.remove(annotator) }
        }
    }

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
