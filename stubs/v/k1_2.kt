// Stands for a foundation node's running animation under its R8 name (internal in the served
// foundation, so a plain stand-in): d advances it by one frame.
package v

class k1_2(private val step: () -> Unit) : i1_2 {
    fun d() = step()
}
