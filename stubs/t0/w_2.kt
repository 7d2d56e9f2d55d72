// Stands for Compose foundation's text selection state under its R8 name t0.w_2 (which class is
// unsure): only the path app.ui.DelayedInvoke's kind 1 reads, f.b.d(offset), handing on to the
// text's OffsetMapping.
package t0

import androidx.compose.ui.text.input.OffsetMapping

class w_2(@JvmField val f: Field) {
    class Field(@JvmField val b: Mapping)
    class Mapping(private val mapping: OffsetMapping) {
        fun d(offset: Int): Int = mapping.originalToTransformed(offset)
    }
}
