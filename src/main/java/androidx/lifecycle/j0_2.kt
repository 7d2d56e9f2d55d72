/*
 * Ignores modelClass and extras and always returns a new n0_2 cast to T.
 */
package androidx.lifecycle

class j0_2 : u0_2 {
    override fun <T : s0_2> create(modelClass: kotlin.reflect.KClass<T>, extras: n4.c_2): T {
        return n0_2() as T
    }
}
