package app.rails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.feed2.HeroRail
import carousel.CarouselState
import tv.dorvonor.core.net.Item

/** The compiled form of the hero's rail of [items] (the home's hero passes no [layout]); a tap opens a title. */
@Suppress("UNCHECKED_CAST")
fun ContentRail(items: List<*>, title: String, onOpen: (Any?) -> Unit, layout: Any?, composer: u0.e0_2, changed: Int, mask: Int) {
    val content: @Composable () -> Unit = {
        HeroRail(items as List<Item>, remember { CarouselState() }, onOpen)
    }
    (content as (Any?, Any?) -> Any?).invoke(composer, 0)
}
