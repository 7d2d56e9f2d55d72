package app.feed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.browse.DiscoverPicker

/** Which of Discover's pickers is open: its [choices], the [chosen] one and where a pick goes. */
class PickerState {
    var open by mutableStateOf<DiscoverPicker?>(null)
    var choices: List<*> = emptyList<Any?>()
    var chosen: Any? = null
    var onPick: j9.c_2? = null

    /** Opens [picker], or closes it when it is open. */
    fun toggle(picker: DiscoverPicker, chosen: Any?, choices: List<*>, onPick: j9.c_2) {
        this.choices = choices
        this.chosen = chosen
        this.onPick = onPick
        open = if (open == picker) null else picker
    }

    /** Hands [choice] to the open picker, and closes it. */
    fun pick(choice: Any?) {
        open = null
        onPick?.invoke(choice)
    }
}
