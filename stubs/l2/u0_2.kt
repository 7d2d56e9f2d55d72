// Stands for Compose ui's frame clock (AndroidUiFrameClock) under its R8 name: c is withFrameNanos,
// handed on to the frame clock of the composition it runs in.
package l2

class u0_2 {
    suspend fun c(onFrame: Function1<Long, Any?>?): Any? = androidx.compose.runtime.withFrameNanos { onFrame!!.invoke(it) }
}
