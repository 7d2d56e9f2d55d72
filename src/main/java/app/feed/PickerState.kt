package app.feed

import app.browse.DiscoverPicker
import app.dorvonor.actions.InviteAction

/** Which of Discover's pickers is open ([feed]'s selection): its [choices], the [chosen] one and where a pick goes. */
class PickerState(val feed: FeedState) {
    val open: DiscoverPicker? get() = feed.selection.value as DiscoverPicker?
    var choices: List<*> = emptyList<Any?>()
    var chosen: Any? = null
    var onPick: j9.c_2? = null

    /** Opens [picker], or closes it when it is open (InviteAction's kind 2). */
    fun toggle(picker: DiscoverPicker, chosen: Any?, choices: List<*>, onPick: j9.c_2) {
        this.choices = choices
        this.chosen = chosen
        this.onPick = onPick
        InviteAction(feed, open == picker, picker).invoke()
    }

    /** Hands [choice] to the open picker, and closes it. */
    fun pick(choice: Any?) {
        InviteAction(feed, true, open).invoke()
        onPick?.invoke(choice)
    }
}
