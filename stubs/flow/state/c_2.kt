// Stands for an R8-merged class of Compose runtime objects under this name; l, o and m are the
// snapshot mutation policies neverEqual, structural and referential, handing on to the real ones;
// c_2(6) is the context key of flow.state.SnapshotContextElement.
package flow.state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.CoroutineContext

class c_2 private constructor(policy: SnapshotMutationPolicy<Any?>) : SnapshotMutationPolicy<Any?> by policy,
    CoroutineContext.Key<CoroutineContext.Element> {
    constructor(kind: Int) : this(neverEqualPolicy())

    companion object {
        @JvmField val l = c_2(neverEqualPolicy())
        @JvmField val o = c_2(structuralEqualityPolicy())
        @JvmField val m = c_2(referentialEqualityPolicy())
    }
}
