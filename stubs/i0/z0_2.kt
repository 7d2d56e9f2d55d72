// Stands for an R8 group of flow collectors under its R8 name; kind 0 keeps the newest value in its
// holder for its owner (diagnostics.a1_2).
package i0

import kotlinx.coroutines.flow.FlowCollector

class z0_2(@JvmField val kind: Int, @JvmField val holder: q.h0_2, @JvmField val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.a = value
    }
}
