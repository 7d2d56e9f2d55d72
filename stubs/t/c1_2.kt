// Stands for an R8-merged group of the runtime's lambdas under its name. Kind 8 is the read
// observer flow.state.SnapshotFlowManager gives a read pass: the first state read is its lastValue,
// and from a second distinct one on all are gathered in its pendingSet.
package t

import flow.state.SnapshotFlowManager

class c1_2(private val kind: Int, private val manager: SnapshotFlowManager) : j9.c_2 {
    override fun invoke(p1: Any?): Any? {
        val set = manager.pendingSet
        val first = manager.lastValue
        when {
            set != null -> set.add(p1)
            first == null -> manager.lastValue = p1
            first !== p1 -> manager.pendingSet = q.m0_2().also { it.add(first); it.add(p1) }
        }
        return Unit
    }
}
