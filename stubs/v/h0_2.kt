// Stands for a foundation gesture node under its R8 name whose suspend work R8 made a static
// (android.support.v4.media.session.b_2.x); the served foundation keeps it internal, so a plain
// stand-in that runs the work it is given.
package v

import kotlin.coroutines.Continuation

fun interface h0_2 {
    fun run(arg: Any?, cont: Continuation<Any?>): Any?
}
