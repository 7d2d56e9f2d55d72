package app.ui

import animation.FrameAnimation
import animation.FrameScope
import animation.FrameState
import animation.Frames
import kotlin.jvm.internal.Ref
import ranges.FloatRange
import semantics.LabeledAction
import semantics.RangeInfo
import semantics.SemanticsActionKeys
import semantics.SemanticsExtensions
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.play.PlayerUi
import java.io.Serializable

/**
 * Kind 0 fills semantics for a player progress control; every other kind advances a frame
 * animation by one frame time.
 */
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
      0 -> {
        val label = payload as String
        val pid = host as PlayerHost
        val caption = ui as PlayerUi
        val seek = callback as () -> Any?
        val action = p0 as SemanticsReceiver
        SemanticsExtensions.setContentDescription(action, label)
        // current position within the unit range
        action.set(SemanticsKeys.progressRange, RangeInfo(scale, FloatRange(1.0f)))
        // Setting progress is routed to PlayerActionLambda kind 1 with the same host, UI and seek
        // callback.
        action.set(SemanticsActionKeys.setProgress, LabeledAction(null, PlayerActionLambda(pid, caption, seek, 1)))
      }
      else -> {
        val scopeRef = payload as Ref.ObjectRef<*>
        val animation = host as FrameAnimation
        val state = ui as FrameState
        val block = callback as (Any?) -> Any?
        val frameTime = p0 as Long
        // The scope reference must be filled before the first frame arrives, or the non-null
        // assertion throws.
        Frames.step(scopeRef.element!! as FrameScope, frameTime, scale, animation, state, block)
      }
    }
    return Unit
  }
}
