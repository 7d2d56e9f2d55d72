package app.common

import app.player.PlayItem
import app.player.VideoController
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.net.Item

/**
 * VideoController.select's lookup (kind 1): resolves [item]'s trailer keys through the
 * controller's source and plays the first that is a video id.
 */
class ItemTask(private val controller: VideoController, private val item: Item, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val keys = controller.source(item).filter { VideoController.videoIdPattern.matches(it) }
        controller.playItem.value = keys.firstOrNull()?.let { PlayItem(it, keys) }
    }
}
