// Stands for ui-text's input service names under their R8 names, as the legacy text field starts
// its session (DispatchLambda's kind 3): e0_2 is TextFieldValue, m_2 ImeOptions, f0_2
// TextInputService (a its platform service, b its current session), n0_2 the platform service,
// whose a is startInput and hands on to the served PlatformTextInputService, m0_2 TextInputSession
// (also the owner's input and session of SuspendTask's platform text input, l2.o0_2, whose a() ends it);
// n_2 an R8 group of value providers, every kind handing back the value it holds (kind 7: the
// rectangle a view asks to bring into view).
@file:Suppress("UNCHECKED_CAST")
package a3

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.atomic.AtomicReference

typealias e0_2 = TextFieldValue
typealias m_2 = ImeOptions

class n0_2(@JvmField val real: PlatformTextInputService) {
    fun a(value: TextFieldValue, options: ImeOptions, onEditCommand: Any, onImeAction: Any?) =
        real.startInput(value, options, onEditCommand as (List<EditCommand>) -> Unit, (onImeAction ?: {}) as (ImeAction) -> Unit)
}

class f0_2(@JvmField val a: n0_2) {
    @JvmField val b = AtomicReference<m0_2?>(null)
}

class m0_2(@JvmField val service: Any, @JvmField val platform: Any) {
    fun a() = (platform as? l2.o0_2.Session)?.a()
}

class n_2(@JvmField val kind: Int, @JvmField val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}
