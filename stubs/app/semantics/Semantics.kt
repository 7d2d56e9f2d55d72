// Stands for Compose ui's Modifier.semantics under the name app.semantics.Semantics, in compiled form
// (s2.p_2.a).
package app.semantics

import androidx.compose.ui.Modifier

object Semantics {
    @JvmStatic
    fun apply(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): k1.o_2 = s2.p_2.a(modifier, mergeDescendants, properties)

    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>) = apply(modifier, mergeDescendants, properties)
}
