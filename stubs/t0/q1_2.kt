// Stands for foundation's TextFieldSelectionManager under its R8 name: g(position) deselects, keeping
// the cursor at the position given (none here).
package t0

class q1_2 {
    @JvmField var cursor: Any? = null

    fun g(position: Any?) {
        cursor = position
    }
}
