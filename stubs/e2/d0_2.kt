// Stands for an R8 group of cancellation handlers under its R8 name; kind 4 ends a text field's
// input session when its request is cancelled: the session stops and the running request is
// cleared.
package e2

class d0_2(@JvmField val kind: Int, @JvmField val scope: Any?, @JvmField val owner: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val input = (owner as l2.o0_2).j
        input.a.a()
        input.b.set(null)
    }
}
