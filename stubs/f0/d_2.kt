// Stands for a text field's selection state (internal to Compose) under its R8 name: w the running
// handle's cancel (b).
package f0

class d_2 {
    @JvmField var w: Cancel? = null

    fun interface Cancel {
        fun b()
    }
}
