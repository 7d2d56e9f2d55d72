/*
 * A no-argument function object whose invoke returns System.currentTimeMillis() boxed as a Long;
 * INSTANCE describes it as a reference to that static method with zero arity.
 */
package app.browse

class CurrentTimeMillisFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.k(arity, owner, name, signature, flags), j9.a_2 {

    override fun invoke(): Any {
        return System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val INSTANCE = CurrentTimeMillisFunction(
            0,
            System::class.java,
            "currentTimeMillis",
            "currentTimeMillis()J",
            0,
        )
    }
}
