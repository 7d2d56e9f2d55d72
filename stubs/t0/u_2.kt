// Stands for foundation's text action (a suspend call over the text and its selection) under its R8
// name; the served foundation keeps it internal, so a plain stand-in.
package t0

import kotlin.coroutines.Continuation

fun interface u_2 {
    fun c(text: v2.g_2, selection: Long, cont: Continuation<Any?>): Any?
}
