package carousel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import flow.state.IntCounter

/**
 * The page a carousel shows; a change redraws the screens that read it. Its compiled form (named
 * app.state.z_2 by the carousel's compiled pieces) reads the page's state as [j] and sets a page with [u];
 * the animation group's kind 4 (the hero's next page) calls them [index] and [selectIndex].
 */
class CarouselState(page: Int = 0) {
    @JvmField val j = IntCounter(page)
    var currentPage by j

    fun u(page: Int) {
        currentPage = page
    }

    val index get() = j

    fun selectIndex(page: Int) = u(page)
}
