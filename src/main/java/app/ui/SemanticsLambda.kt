/*
 * Turns a one-argument function object into one of two actions chosen by kind. Kind 0 passes the
 * captured values and the receiver to progressSemantics. Any other kind steps a frame animation,
 * using the argument as the frame time.
 */
package app.ui

import animation.FrameAnimation
import animation.FrameScope
import animation.FrameState
import animation.Frames
import kotlin.jvm.internal.Ref
import semantics.SemanticsReceiver
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.play.PlayerUi
import java.io.Serializable

class SemanticsLambda(
  val payload: Serializable,
  val scale: Float,
  val host: Any?,
  val ui: Any?,
  val callback: Function<*>,
  val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(p0: Any?): Any? {
    when (kind) {
      // Filled by progressSemantics, which takes the captured values in the same order.
      0 -> progressSemantics(payload as String, scale, host as PlayerHost, ui as PlayerUi, callback as () -> Any?, p0 as SemanticsReceiver)
      else -> {
        val scopeRef = payload as Ref.ObjectRef<*>
        val animation = host as FrameAnimation
        val state = ui as FrameState
        val block = callback as (Any?) -> Any?
        val frameTime = p0 as Long
        // The scope reference must already hold a FrameScope; if it is empty, the !! throws before
        // any step runs.
        Frames.step(scopeRef.element!! as FrameScope, frameTime, scale, animation, state, block)
      }
    }
    // Whichever branch runs, its result is dropped, so every call returns Unit.
    return Unit
  }
}
