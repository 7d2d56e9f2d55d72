// Stands for kotlin.jvm.functions.Function3 under its R8 name, whose invoke is renamed `a` here and
// `call3` in app.action.Action3: an implementer overrides one of the three and the others reach it.
package j9

interface f_2 : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = call3(p1, p2, p3)
    fun call3(a1: Any?, a2: Any?, a3: Any?): Any? = a(a1, a2, a3)
    fun a(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p1, p2, p3)
}
