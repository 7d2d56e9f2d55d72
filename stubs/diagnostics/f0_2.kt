// Stands for an R8 group of flow collectors under its R8 name; kind 1 keeps the last three values
// it sees in its holders, newest last, for its owner (v.c0_2).
package diagnostics

import kotlin.jvm.internal.t_2
import kotlinx.coroutines.flow.FlowCollector

class f0_2(
    @JvmField val first: t_2, @JvmField val second: t_2, @JvmField val third: t_2,
    @JvmField val owner: Any?, @JvmField val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        first.a = second.a
        second.a = third.a
        third.a = value
    }
}
