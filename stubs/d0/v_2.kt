// Stands for foundation's LazyListScrollPosition under its R8 name (internal in the served
// foundation, so a plain stand-in): b the first visible item's index, c its scroll offset, a sets
// both, e the key last seen for that item.
package d0

import androidx.compose.runtime.mutableIntStateOf

class v_2 {
    @JvmField val b: flow.state.a1_2 = State(0)
    @JvmField val c: flow.state.a1_2 = State(0)
    @JvmField var e: Any? = null

    fun a(index: Int, offset: Int) {
        b.intValue = index
        c.intValue = offset
    }

    private class State(value: Int) : flow.state.a1_2, androidx.compose.runtime.MutableIntState by mutableIntStateOf(value)
}
