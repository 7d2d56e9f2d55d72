// Stands for androidx.compose.runtime.ProvidableCompositionLocal under its R8 name (also
// flow.state.k2_2, flow.state.s_2 and flow.state.CompositionLocal): a holder of a real
// CompositionLocal whose `a(value)` is `provides`. u0.l1_2 is ProvidedValue.
package u0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf

typealias l1_2 = ProvidedValue<*>

open class k2_2(@JvmField val real: ProvidableCompositionLocal<Any?>) : flow.state.k2_2 {
    /** compositionLocalOf { factory() } */
    constructor(factory: Function0<*>) : this(compositionLocalOf<Any?> { factory.invoke() })

    /** provides */
    fun a(value: Any?): ProvidedValue<Any?> = real provides value

    val current: Any?
        @Composable get() = real.current

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> of(local: ProvidableCompositionLocal<T>): k2_2 = k2_2(local as ProvidableCompositionLocal<Any?>)

        /** The real CompositionLocal behind [local]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun realOf(local: Any?): CompositionLocal<Any?> = (local as? k2_2)?.real ?: local as CompositionLocal<Any?>
    }
}
