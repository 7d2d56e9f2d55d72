// Stands for the runtime's remember manager as the composer's slot removal meets it, plain: f.b(node)
// drops a composition context, e(node) forgets a remembered observer.
package e1

class m_2 {
    @JvmField val f = Contexts()

    fun e(node: Any?) {}

    class Contexts {
        fun b(node: u0.f_2) {}
    }
}
