// Stands for kotlin.coroutines.intrinsics.CoroutineSingletons under its R8 name:
// `a_2.COROUTINE_SUSPENDED` is kotlin's own suspension marker.
package z8

class a_2 private constructor() {
    companion object {
        @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }
}
