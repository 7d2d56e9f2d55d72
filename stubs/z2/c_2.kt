// Stands for Coil's image request runner under its R8 name (Coil is not in the build; images are
// placeholders): a runs the request with its continuation spelled out.
package z2

import kotlin.coroutines.Continuation

fun interface c_2 {
    fun a(cont: Continuation<Any?>): Any?
}
