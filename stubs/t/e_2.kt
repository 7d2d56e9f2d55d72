// Stands for a selection handle's magnifier position lambda under its R8 name (foundation keeps it
// internal, and desktop has no magnifier): a plain stand-in; no position (null).
package t

class e_2(private val kind: Int, private val state: Any?, private val size: Any?) : j9.a_2 {
    override fun invoke(): Any? = null
}
