package app.rails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import playback.LocalTrailerResolver
import playback.catalogueTrailers
import tv.dorvonor.core.net.PlaybackApi
import tv.dorvonor.core.ui.Dorvonor
import app.feed2.HeroRail
import carousel.CarouselState
import tv.dorvonor.core.net.Item

/** The compiled form of the hero's rail of [items] (the home's hero passes no [layout]); a tap opens a title. */
@Suppress("UNCHECKED_CAST")
fun ContentRail(items: List<*>, title: String, onOpen: (Any?) -> Unit, layout: Any?, composer: u0.e0_2, changed: Int, mask: Int) {
    val content: @Composable () -> Unit = {
        // The hero's trailers come from the catalogue's titles of this rail (the rail keeps its first resolver).
        val core = Dorvonor.get(LocalContext.current, "")
        val heroes = rememberUpdatedState(items as List<Item>)
        val trailers = remember { catalogueTrailers(core.catalogue, PlaybackApi(core.http)) { heroes.value } }
        CompositionLocalProvider(LocalTrailerResolver.real provides trailers) {
            HeroRail(items as List<Item>, remember { CarouselState() }, onOpen)
        }
    }
    (content as (Any?, Any?) -> Any?).invoke(composer, 0)
}
