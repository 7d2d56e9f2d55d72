// Stands for mutableIntStateOf under the flow.state name a1_2, as the Kotlin files call it: the
// state's i sets it and h reads it, as on every IntCounter.
package flow.state

fun a1_2(value: Int): IntCell = IntCell(value)

class IntCell(value: Int) : IntCounter(value)
