// Stands for kotlin.jvm.functions.Function2 under its R8 name, whose invoke is renamed `e` here and
// `call2` in app.action.Action2: an implementer overrides one of the three and the others reach it.
package j9

interface e_2 : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = call2(p1, p2)
    fun call2(a1: Any?, a2: Any?): Any? = e(a1, a2)
    fun e(p1: Any?, p2: Any?): Any? = invoke(p1, p2)
}
