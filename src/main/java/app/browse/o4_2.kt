package app.browse

import kotlin.coroutines.Continuation

/** A suspend task of the app under its R8 name: [e] runs it with its continuation spelled out. */
fun interface o4_2 {
    fun e(cont: Continuation<Any?>): Any?
}
