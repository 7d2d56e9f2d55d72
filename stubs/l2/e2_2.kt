// Stands for an R8 group of flow collectors under its R8 name: each kind hands a value it collects
// to its target. Kind 0 keeps it in an l2.f2_2, kind 1 in a text field's r0.k, kind 2 shows the
// home's row at that cursor (viewmodel.HomeViewModel's items), kind 3 keeps it in a state.
package l2

import kotlinx.coroutines.flow.FlowCollector

class e2_2(@JvmField val kind: Int, @JvmField val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as f2_2).value.value = value
            1 -> (target as r0.k).value.value = value
            2 -> {
                val home = target as app.browse.CatalogViewModel
                home.items.value = home.rows.getOrNull(value as Int)?.items ?: emptyList()
            }
            else -> (target as u0.u0_2).value = value
        }
    }
}
