// Stands for kotlin.jvm.functions.Function4 under its R8 name, whose invoke is renamed `d` here and
// `call4` in app.action.Action4: an implementer overrides one of the three and the others reach it.
package j9

interface g_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = call4(p1, p2, p3, p4)
    fun call4(a1: Any?, a2: Any?, a3: Any?, a4: Any?): Any? = d(a1, a2, a3, a4)
    fun d(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = invoke(p1, p2, p3, p4)
}
