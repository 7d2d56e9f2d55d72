package carousel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** The page a carousel shows; a change redraws the screens that read it. */
class CarouselState(page: Int = 0) {
    var currentPage by mutableIntStateOf(page)
}
