// Stands for a text field's selection request (internal to Compose) under its R8 name: c the waiting
// caller, resumed (T) with Unit.
package f0

class e_2 {
    @JvmField var c: Resume? = null

    fun interface Resume {
        fun T(value: Any?)
    }
}
