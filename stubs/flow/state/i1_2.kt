// Stands for the runtime's precondition helpers under their R8 name: a and b report a broken
// precondition (requirePrecondition, checkPrecondition).
package flow.state

object i1_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}
