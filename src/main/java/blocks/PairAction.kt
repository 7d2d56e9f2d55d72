package blocks

import app.action.Action0
import app.gate.ResultHandler
import app.common.UnitValue
import routes.TitleRoute
import tv.dorvonor.core.net.Item

/** A click over a pair of values; kind 28, Discover's grid card: the session opens the title's page. */
class PairAction(val kind: Int, val first: Any, val second: Any) : Action0 {
    override fun invoke(): Any {
        val item = second as Item
        (first as ResultHandler).navigator.open(TitleRoute(item.type, item.id))
        return UnitValue.instance
    }
}
