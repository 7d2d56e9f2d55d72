/*
 * Collects attached requester nodes and asks each in turn, suspending for each node, to bring the
 * same rectangle into view.
 */
package app.flow

import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect

class RequesterList {
    val requesters = mutableVectorOf<BringIntoViewRequesterNode>()

    suspend fun bringIntoView(rect: Rect?) {
        requesters.forEach { it.bringIntoView { rect } }
    }
}
