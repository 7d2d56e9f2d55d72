// Stands for Compose animation's internal transition bookkeeping that ResourceReleaser kinds 7, 9
// and 10 undo: a seekable state's running animations (AnimationGroup, GroupAnimation), a child
// animation's holder and the animation scope. The library keeps these internal: plain stand-ins.
// AnimationGroup is an infinite transition (c its start time, d whether it runs, a its animations,
// whose i and k are the entries and their count, as DispatchLambda's kind 5 steps them);
// GroupAnimation is its entry, TweenState.
package animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

typealias GroupAnimation = TweenState
class Scope
class ChildAnimation(@JvmField val animation: Any?)
class ChildAnimationHolder(@JvmField val data: MutableState<Any?> = mutableStateOf(null))

class AnimationGroup {
    @JvmField val running = RunningAnimations()

    /** EffectLambda kind 26's R8 names (t.c0_2's a and its started flag b). */
    val a get() = running
    @JvmField val b: MutableState<Boolean> = mutableStateOf(false)
    @JvmField var c = Long.MIN_VALUE
    @JvmField val d: MutableState<Boolean> = mutableStateOf(false)

    class RunningAnimations {
        private val list = mutableStateListOf<GroupAnimation?>()
        fun removeAnimation(animation: GroupAnimation?) = list.remove(animation)
        fun b(animation: GroupAnimation?) = list.add(animation)
        val i: Array<Any?> get() = list.toTypedArray()
        val k: Int get() = list.size
    }
}
