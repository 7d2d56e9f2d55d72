package results

import app.action.Action1
import app.ui.lists.PersonScreenKt

/** The older compiled search overlay's results: a row of the titles [items] (PersonScreen's ResultList). */
object ResultsList {
    fun render(kind: Int, onSelect: Action1, query: String, items: List<*>, composer: flow.state.Composer) =
        PersonScreenKt.ResultList(items, 120f, u0.e0_2.of(composer), 0)
}
