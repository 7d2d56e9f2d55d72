// Stands for foundation's BringIntoViewResponder (the scrollable's content-in-view node) under the
// name app/flow's CoordinatorNode holds it by; viewport.ViewportNode is one.
package owners

import geometry.Measurement

interface Owner {
    val viewportSize: Long

    fun containerSize(): Long

    fun relocationOffset(bounds: Measurement, size: Long, ignored: Long): Long

    /** Scrolls until [localRect] shows; returns at once when it is null or already shown. */
    suspend fun bringChildIntoView(localRect: () -> Measurement?)
}
