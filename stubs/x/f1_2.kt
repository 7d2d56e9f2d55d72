// Stands for an R8 group of foundation gesture blocks under its R8 name; kind 2 (the one built)
// waits in its scope for the next event on the channel and returns it.
@file:Suppress("UNCHECKED_CAST")
package x

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class f1_2(@JvmField val channel: v9.c_2, completion: Continuation<Any?>?, @JvmField val kind: Int) : a9.i_2(2, completion), j9.e_2 {
    override fun i(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = f1_2(channel, completion, kind)

    override fun e(p1: Any?, p2: Any?): Any? = (i(p1, p2 as Continuation<Any?>) as f1_2).k(Unit)

    private var label = 0

    override fun k(result: Any?): Any? {
        if (label == 1) return result
        label = 1
        return suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(this)
    }
}
