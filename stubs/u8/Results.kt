@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stands for kotlin.Result's internals under their R8 names: u8.i_2 is Result.Failure, u8.j_2.a is
// Result.exceptionOrNull over a raw result value.
package u8

typealias i_2 = Result.Failure

class j_2 private constructor() {
    companion object {
        @JvmStatic fun a(result: Any?): Throwable? = Result<Any?>(result).exceptionOrNull()
    }
}
