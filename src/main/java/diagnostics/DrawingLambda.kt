/*
 * Builds lambdas for Compose drawing and semantics modifiers and for callbacks, each capturing its
 * parameters when created. The cursor-handle drawing runs in a cache scope, so its image and tint
 * are built once and reused until the cache is invalidated. The bookmark outline and the two dots
 * size everything from the canvas width, so they scale with the canvas. The lambdas share no
 * state.
 */
package diagnostics

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import runtime.FrameAwaiter
import selection.SelectionHandleAnchor
import selection.SelectionHandleInfo
import selection.SelectionHandleInfoKey
import selection.createHandleImage
import tv.dorvonor.core.net.LegacyCookieImport

/** Draws the content, then the handle image tinted with [handleColor]. */
internal fun cursorHandleDrawing(handleColor: Color): CacheDrawScope.() -> DrawResult = {
  val radius = size.width / 2.0f
  val handleImage = createHandleImage(radius)
  val colorFilter = ColorFilter.tint(handleColor)
  onDrawWithContent {
    // Content is drawn first so the handle image lands on top of it.
    drawContent()
    // Steps apply in order: the origin moves right by half the width, then turns 45° around that
    // new origin. With a width of 40, the pivot ends at (20, 0).
    withTransform({
      translate(left = radius)
      rotate(degrees = 45.0f, pivot = Offset.Zero)
    }) {
      // The image and filter are built outside onDrawWithContent, so each redraw reuses them.
      drawImage(handleImage, colorFilter = colorFilter)
    }
  }
}

/**
 * Tags the node as a cursor handle at the given position with a middle anchor.
 */
internal fun cursorHandleSemantics(position: Offset): SemanticsPropertyReceiver.() -> Unit = {
  this[SelectionHandleInfoKey] = SelectionHandleInfo(Handle.Cursor, position, SelectionHandleAnchor.Middle, true)
}

/**
 * Every line passed to the lambda is parsed with the same captured time, and the result stays
 * untyped.
 */
internal fun legacyCookieParser(time: Long): (String) -> Any? = { line ->
  LegacyCookieImport.parseLine(time, line)
}

/** Runs the awaiter's frame callback and resumes its continuation with the outcome. */
internal fun frameAwaiterResume(frameTimeNanos: Long): (FrameAwaiter) -> Unit = { awaiter ->
  val onFrame = awaiter.onFrame
  if (onFrame != null) {
    // Nothing happens without a frame callback. If the continuation is null, the callback's result
    // is dropped.
    val continuation = awaiter.continuation
    // runCatching turns an exception thrown by the callback into a failed result for the
    // continuation, so it does not reach the frame dispatcher.
    continuation?.resumeWith(runCatching { onFrame(frameTimeNanos) })
  }
}

/** Bookmark outline laid out on an 80-unit grid scaled to the canvas width. */
internal fun bookmarkOutline(color: Color): DrawScope.() -> Unit = {
  val unit = size.width / 80.0f
  val path = Path()
  val left = unit * 25.0f
  val top = unit * 15.0f
  path.moveTo(left, top)
  path.lineTo(55.0f * unit, top)
  val right = unit * 61.0f
  val curveEnd = unit * 17.7f
  val sideTop = unit * 21.0f
  path.cubicTo(unit * 58.3f, top, right, curveEnd, right, sideTop)
  path.lineTo(right, right)
  path.lineTo(40.0f * unit, 51.0f * unit)
  val leftSide = 19.0f * unit
  path.lineTo(leftSide, right)
  path.lineTo(leftSide, sideTop)
  path.cubicTo(leftSide, curveEnd, unit * 21.7f, top, left, top)
  path.close()
  drawPath(path, color, style = Stroke(width = unit * 5.5f, cap = StrokeCap.Round, join = StrokeJoin.Round))
}

/** Two dots side by side, centred vertically. */
internal fun twoDots(color: Color): DrawScope.() -> Unit = {
  val radius = size.width * 0.18f
  val half = 2f
  drawCircle(color, radius, Offset(size.width * 0.38f, size.height / half))
  drawCircle(color, radius, Offset(size.width * 0.64f, size.height / half))
}
