@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for R8's merged static holder y0.a_2; these members are kotlin's ResultKt helpers over a raw
// result value: v0 is throwOnFailure, Q is createFailure.
package y0

object a_2 {
    @JvmStatic fun v0(result: Any?) = Result<Any?>(result).throwOnFailure()
    @JvmStatic fun Q(exception: Throwable): Any = createFailure(exception)
}
