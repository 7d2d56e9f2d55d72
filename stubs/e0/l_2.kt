// Stands for the lazy grid's measured item provider (internal to Compose) under its R8 name: e the
// line's main-axis spacing, e1 measures an item (index, lane, span, constraints, spacing).
package e0

class l_2(@JvmField val e: Int, private val measure: (Int, Int, Int, Long, Int) -> Any?) {
    fun e1(index: Int, lane: Int, span: Int, constraints: Long, spacing: Int): Any? = measure(index, lane, span, constraints, spacing)
}
