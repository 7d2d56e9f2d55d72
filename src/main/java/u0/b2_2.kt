package u0

import app.ui.lists.RowResults
import tv.dorvonor.core.net.Row

/** A composable lambda over one value (an R8-merged group); kind 6, a home row's section: its title and its titles on one row. */
class b2_2(private val kind: Int, private val row: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = app.entry.draw(e0_2.of(composer)) { RowResults(row as Row) }
}
