// Stands for the runtime's precondition helper under its R8 name: a reports a broken precondition
// (requirePrecondition).
package flow.state

object i1_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
