// Stands for an R8-merged group of the runtime's lambdas under its name. Kind 2 is the lazy key
// map of flow.state.ItemRangeMap (the runtime's Pending): its groups by joined key, the key with
// the object key when there is one.
package s

class f0_2(private val kind: Int, private val pending: flow.state.ItemRangeMap) : j9.a_2 {
    override fun invoke(): Any? = pending.items.groupBy { (it as x0.e_2).run { if (b != null) Pair(a, b) else a } }
}
