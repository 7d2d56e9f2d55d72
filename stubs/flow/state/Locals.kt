// Stands for androidx.compose.runtime.ProvidableCompositionLocal under the flow.state names; the
// class behind them is u0.k2_2.
package flow.state

interface k2_2

/** CompositionLocalMap, what the composer's l() hands back */
typealias h1_2 = androidx.compose.runtime.CompositionLocalMap

/** staticCompositionLocalOf's local */
open class s_2(factory: Function0<*>) : u0.k2_2(factory)

open class CompositionLocal(factory: Function0<*>) : u0.k2_2(factory)
