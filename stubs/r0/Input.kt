// Stand for foundation's legacy text-field internals under their R8 names (internal in the served
// foundation, so plain stand-ins): b_2 the text field's input state, whose i() is the flow of its
// value (none before it is set); k a text layout's value (kind, sizes, positions) that a collector
// keeps (kind 3 also the lazy grid's slots: the cells' sizes a and positions b), and a bitmap
// owner's size check k (r8.a_2) that CallbackDispatcher's kind 23 shrinks bitmaps by; m_2 the text
// field whose input request runs (l2.j2_2.a).
package r0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class b_2 {
    @JvmField var flow: MutableStateFlow<Any?>? = null

    fun i(): Flow<Any?>? = flow
}

class k(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) {
    @JvmField var k: Any? = null
    @JvmField val value = androidx.compose.runtime.mutableStateOf<Any?>(null)
}

class m_2 {
    @Volatile @JvmField var request: Any? = null
}
