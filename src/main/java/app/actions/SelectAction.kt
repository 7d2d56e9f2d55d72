package app.actions

import app.action.Action0
import app.action.Action1
import app.common.UnitValue
import app.feed.DetailState
import tv.dorvonor.core.net.Item

/** A browse page's card tap: the selected card opens through [onSelect], another becomes the page's selection (in its "grid"). */
class SelectAction(val selected: Boolean, val onSelect: Action1, val item: Item, val state: DetailState, val kind: Int) : Action0 {
    override fun invoke(): Any {
        if (selected) onSelect.invoke(item) else state.state.value = "grid" to item.id
        return UnitValue.instance
    }
}
