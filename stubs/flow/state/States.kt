// Stands for androidx.compose.runtime State / MutableState under the names the flow.state files
// give them; u0.u0_2 is the one class behind them all (see stubs/u0/u0_2.kt).
package flow.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

interface j2_2 : State<Any?>
interface d1_2 : MutableState<Any?>, j2_2 {
    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
}
interface u0_2 : d1_2
interface MutableRef<T> : MutableState<T>
interface BooleanState : ValueHolder
interface MutableValue : MutableState<Any?>
interface ValueHolder : MutableState<Any?>
interface MutableCell<T> : MutableState<T>

/** mutableStateOf(value) */
@Suppress("UNCHECKED_CAST")
fun <T> createMutableRef(value: T): MutableRef<T> = u0.u0_2(value) as MutableRef<T>

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T): MutableRef<T> = u0.u0_2(value) as MutableRef<T>

interface a1_2 : androidx.compose.runtime.MutableIntState {
    fun h(): Int = intValue
    fun i(value: Int) {
        intValue = value
    }
}

/** mutableIntStateOf(value) */
open class IntCounter(value: Int) : u0.a1_2, androidx.compose.runtime.MutableIntState by androidx.compose.runtime.mutableIntStateOf(value)
