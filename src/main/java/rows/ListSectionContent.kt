package rows

import app.action.Action1
import app.feed.DetailState
import app.rails.ContentRail

/** A type page's list section, as a lazy item's content in compiled form; kind 3, the hero: the carousel of [items], a tap hands the title to [onItemClick]. */
class ListSectionContent(val items: List<*>, val state: DetailState, val onItemClick: Action1, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        ContentRail(items, "", { onItemClick.invoke(it) }, null, u0.e0_2.of(composer), 0, 8)
        return Unit
    }
}
