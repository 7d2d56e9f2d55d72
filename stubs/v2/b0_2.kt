@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stands for Compose ui-text's savers (SaversKt) under their R8 holder name, each as its restore:
// `k_2` (or `j`) of a saver restores a saved value through the served saver. `a` (the annotation
// range list's) is app.settings.ValueDecoder's kind 28, the first commit's copy of that restore; `b`
// (one annotation range's) is private to SaversKt and is read from it. `v` and `x` (TextUnit's and
// Offset's) hand back h3.o_2 and q1.b_2, the boxes of their packed values.
package v2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.unit.TextUnit

class b0_2 private constructor(@JvmField val k_2: j9.c_2) {
    @JvmField val j: j9.c_2 = k_2

    private constructor(restore: (Any?) -> Any?) : this(object : j9.c_2 {
        override fun invoke(p1: Any?) = restore(p1)
    })

    companion object {
        private fun of(saver: Saver<*, Any>) = b0_2 { value -> value?.let { saver.restore(it) } }

        @JvmField val a = b0_2(app.settings.ValueDecoder(28))
        @JvmField val b = of(Class.forName("androidx.compose.ui.text.SaversKt").getDeclaredField("AnnotationRangeSaver").apply { isAccessible = true }.get(null) as Saver<*, Any>)
        @JvmField val h = of(SpanStyleSaver as Saver<*, Any>)
        @JvmField val i = of(TextLinkStylesSaver as Saver<*, Any>)
        @JvmField val v = b0_2 { value -> value?.let { (TextUnit.Saver as Saver<TextUnit, Any>).restore(it)?.let { unit -> h3.o_2(unit.packedValue) } } }
        @JvmField val x = b0_2 { value -> value?.let { (Offset.Saver as Saver<Offset, Any>).restore(it)?.let { offset -> q1.b_2(offset.packedValue) } } }
    }
}
