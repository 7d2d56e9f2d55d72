package app.feed

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed2.PosterCard
import app.theme.Spacing
import navigation.Navigator
import routes.TitleRoute
import tv.dorvonor.core.net.Item

// The title row's pieces under the names TitleRowContent gives them.

/** The content type of a row's item: ListItemAccessor. */
typealias ListItemLambda = ListItemAccessor

/** A title row's card at its index: the title's poster, [width] x [height] dp; a tap opens the title. */
class TitleCardContent(val items: List<*>, val width: Float, val height: Float, val navigator: Navigator) : j9.g_2 {
    override fun d(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val item = items[p2 as Int] as Item
        app.entry.draw(u0.e0_2.of(p3)) {
            PosterCard(item, width.dp, false, false, Modifier.height(height.dp)) { navigator.open(TitleRoute(item.type, item.id)) }
        }
        return Unit
    }
}

/** The padding from the screen's sides, as the compiled section titles read it. */
fun Spacing.screenPadding(): Float = contentPadding
