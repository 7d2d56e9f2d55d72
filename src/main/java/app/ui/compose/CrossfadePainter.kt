/*
 * Draws a timed crossfade between two painters. The first draw starts a time mark. Each later draw
 * turns elapsed time over the length into a fraction clamped to 0..1 and draws both layers with
 * their own alphas. Every unfinished frame also bumps a state counter. Once the fraction reaches
 * 1, the start painter is dropped and only the end painter is drawn at the full alpha. Each layer
 * is scaled into the draw area and centered by an inset that is undone in finally.
 */
package app.ui.compose

import i2.b0_2

import k2.i0_2

import app.state.z_2

import flow.state.a1_2

/** Packed size value meaning "no size". */
private const val Unspecified = 0x7FC000007FC00000L

/**
 * Painter that crossfades from [start] to [end] over [length].
 *
 * Its intrinsic size is the larger width and height of both painters when both are specified,
 * and unspecified otherwise.
 */

class CrossfadePainter(
    start: w1.b_2?,
    end: w1.b_2?,
    scale: i2.i_2,
    length: Long,
    reversed: Boolean
) : w1.b_2() {
    var startMark: s9.e_2? = null
    var finished: Boolean = false
    var colorFilter: r1.m_2? = null
    val end = end
    val scale = scale
    val length = length
    val timeSource: s9.g_2 = s9.f_2.b
    val reversed: Boolean = reversed
    /** Incremented after each unfinished frame. */
    val frameCount = a1_2(0)
    var alpha: Float = 1.0f
    var start = start
    /**
     * A null painter counts as the packed value 0L, meaning zero width and height, not
     * unspecified. For example, a start of 100x50 and an end of 80x120 pack to 100x120.
     */
    val objTPalette: Long

    init {
        val startSize = start?.f() ?: 0L
        val endSize = end?.f() ?: 0L
        var size = Unspecified
        if (startSize != Unspecified && endSize != Unspecified) {
            val width = Math.max(
                Float.fromBits((startSize shr 32).toInt()),
                Float.fromBits((endSize shr 32).toInt())
            )
            val height = Math.max(
                Float.fromBits((startSize and 0xffffffffL).toInt()),
                Float.fromBits((endSize and 0xffffffffL).toInt())
            )
            size = (width.toRawBits().toLong() shl 32) or (0xffffffffL and height.toRawBits().toLong())
        }
        objTPalette = size
    }

    /**
     * Returning true takes alpha and the filter over here, and drawCrossfadeLayer applies them to
     * each layer.
     */
    override fun a(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun b(filter: r1.m_2?): Boolean {
        colorFilter = filter
        return true
    }

    override fun f(): Long = objTPalette

    override fun g(scope: i0_2) {
        val end = this.end
        if (finished) {
            drawCrossfadeLayer(scope, end, alpha)
            return
        }
        var mark = startMark
        if (mark == null) {
            mark = timeSource.a()
            startMark = mark
        }
        val reading = mark.i
        val now = s9.d_2.b()
        // This is true only for a reading of Long.MAX_VALUE or Long.MIN_VALUE, because reading - 1
        // then has all low 63 bits set.
        val elapsed: Long = if ((1L or (reading - 1L)) == Long.MAX_VALUE) {
            // An infinite reading yields the negated infinite duration.
            val infinite = u6.e_2.G(reading)
            ((-(infinite shr 1)) shl 1) + (infinite.toInt() and 1)
        } else {
            u6.e_2.d0(now, reading, s9.c_2.NANOSECONDS)
        }
        // If elapsed is half the length, the fraction is 0.5, so with alpha 1 the end layer draws
        // at 0.5.
        val fraction = s9.a_2.b(elapsed).toFloat() / s9.a_2.b(length)
        val clamped = e7.a_2.x(fraction, 0.0f, 1.0f)
        val alpha = this.alpha
        val endAlpha = clamped * alpha
        // Only a reversed fade lowers the start layer as the end layer rises. With a fraction of
        // 0.25 and alpha 1, the start is 0.75 when reversed and 1 otherwise.
        val startAlpha = if (reversed) alpha - endAlpha else alpha
        // This test uses the unclamped fraction, so any frame at or past the length ends the fade,
        // and later draws take the early branch.
        finished = fraction >= 1.0f
        drawCrossfadeLayer(scope, start, startAlpha)
        drawCrossfadeLayer(scope, end, endAlpha)
        if (finished) {
            start = null
            return
        }
        // This is skipped on the finishing frame, so the counter stops once the fade is done.
        frameCount.i(frameCount.h() + 1)
    }

    fun drawCrossfadeLayer(scope: i0_2, painter: w1.b_2?, alpha: Float) {
        val drawScope = scope.i
        if (painter == null || alpha <= 0f) {
            return
        }
        val size = drawScope.d()
        val intrinsicSize = painter.f()
        // If either size is unspecified or q1.e_2.c holds for it, the painter fills the whole
        // area. Otherwise innerSize is derived from the intrinsic size and the factor that scale.a
        // computes.
        val innerSize = if (intrinsicSize == Unspecified || q1.e_2.c(intrinsicSize) ||
            size == Unspecified || q1.e_2.c(size)
        ) {
            size
        } else {
            b0_2.l(intrinsicSize, scale.a(intrinsicSize, size))
        }
        // Without a usable area there is nothing to center against, so the painter draws at
        // innerSize with no inset.
        if (size == Unspecified || q1.e_2.c(size)) {
            painter.e(scope, innerSize, alpha, colorFilter)
            return
        }
        // Center the scaled painter inside the available area.
        val leftDiff = (Float.fromBits((size shr 32).toInt()) - Float.fromBits((innerSize shr 32).toInt())) / 2
        // For example, an area of 200x100 with an inner size of 100x100 gives insets of 50 and 0.
        val topDiff = (Float.fromBits((size and 0xffffffffL).toInt()) -
            Float.fromBits((0xffffffffL and innerSize).toInt())) / 2
        (drawScope.j.j as z_2).o(leftDiff, topDiff, leftDiff, topDiff)
        try {
            painter.e(scope, innerSize, alpha, colorFilter)
        } finally {
            val transform = drawScope.j.j as z_2
            transform.o(-leftDiff, -topDiff, -leftDiff, -topDiff)
        }
    }
}
