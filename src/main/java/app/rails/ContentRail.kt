package app.rails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.feed2.HeroRail
import app.feed2.PosterRail
import carousel.CarouselState
import tv.dorvonor.core.net.Item

/**
 * The compiled form of a rail of [items]: the hero carousel, or with a [layout] a poster rail
 * under [title]; a tap opens a title.
 */
@Suppress("UNCHECKED_CAST")
fun ContentRail(items: List<*>, title: String, onOpen: (Any?) -> Unit, layout: Any?, composer: u0.e0_2, changed: Int, mask: Int) {
    val content: @Composable () -> Unit = {
        if (layout == null) {
            HeroRail(items as List<Item>, remember { CarouselState() }, onOpen)
        } else {
            PosterRail(title, items as List<Item>, false, null, onOpen, onOpen)
        }
    }
    (content as (Any?, Any?) -> Any?).invoke(composer, 0)
}
