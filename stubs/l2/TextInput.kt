// Stands for Android Compose ui's platform text-input internals under their R8 names (the desktop
// artifacts keep their own, so plain stand-ins): o0_2 a text field's input owner, whose input j
// holds its session a and the running request b; x1_2 the session's scope; j2_2.a starts a text
// field's input request and waits until it is cancelled.
package l2

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class o0_2 {
    @JvmField val j = Input()

    class Input {
        @JvmField val a = Session()
        @JvmField val b = AtomicReference<Any?>(null)
    }

    /** A session: b() starts it, a() ends it; [open] says whether it runs. */
    class Session {
        @Volatile @JvmField var open = false

        fun b() { open = true }
        fun a() { open = false }
    }
}

class x1_2(@JvmField val owner: o0_2)

object j2_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(field: r0.m_2, request: Any?, cont: Continuation<*>): Any? =
        suspend {
            field.request = request
            try { awaitCancellation() } finally { field.request = null }
        }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
}
