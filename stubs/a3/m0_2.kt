// Stands for Compose ui's text-input session handle under its R8 name (AndroidPlatformTextInputSession's
// running request): the owner's input [a] and the session [b] it started; a() disposes the session.
package a3

class m0_2(@JvmField val a: l2.o0_2.Input, @JvmField val b: l2.o0_2.Session) {
    fun a() = b.a()
}

/**
 * Stands for an R8 group of value providers under its R8 name; every kind hands back the value it
 * holds (kind 7: the rectangle a view asks to bring into view).
 */
class n_2(@JvmField val kind: Int, @JvmField val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}
