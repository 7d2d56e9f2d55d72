package callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.action.Action0
import app.action.Action1
import app.entry.StyledText
import app.gate.DeviceLinkGate
import app.gate.GateModel
import core.KeyPair
import runtime.StateHandle
import screens.SelectionModel
import theme.textStyle

// The older compiled screens' callbacks (ScreenContentLambda's cases 0, 1 and 4).

/** Kinds 18 and 19: flips [state] (a picker's or a box's open flag). */
class StateToggle(private val state: StateHandle, private val kind: Int) : Action0 {
    override fun invoke(): Any? {
        state.value = state.value != true
        return Unit
    }
}

/** Kind 13: marks [state] once its node is laid out. */
class StateObserver(private val state: StateHandle, private val kind: Int) : Action1 {
    override fun invoke(p1: Any?): Any? {
        state.value = true
        return Unit
    }
}

/** Kind 9: a gate screen's back, [onBack]. */
class ViewModelCallback(private val model: GateModel, private val gate: DeviceLinkGate, private val onBack: Action0, private val kind: Int) : Action0 {
    override fun invoke(): Any? = onBack.invoke()
}

/** A picker's row of choices ([items], key and label pairs): a tap chooses its key in [selection] and closes the picker ([expanded]). */
class TabItemsContent(private val items: List<*>, private val selection: SelectionModel, private val expanded: StateHandle) : Action1 {
    override fun invoke(p1: Any?): Any? {
        (p1 as d0.k).items(items.size) { index ->
            val item = items[index] as KeyPair
            StyledText(item.second.toString(), textStyle(15.sp), Modifier.clickable {
                selection.pick(item.first as String?)
                expanded.value = false
            }.padding(12.dp))
        }
        return Unit
    }
}
