package app.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** The account header's state as [HeaderLocals.KEY] provides it: loading, a failure, a guest, or the account. */
class HeaderState(val loading: Boolean, val error: Any?, val guest: Boolean, val account: Any?)

/** What the header node last read of [HeaderState]. */
class HeaderSnapshot(val loading: Boolean, val error: Any?, val guest: Boolean, val account: Any?)

object HeaderLocals {
    @JvmField val KEY = staticCompositionLocalOf<HeaderState?> { null }
}

/** The header's node: the state it read (SwitchThunk's kind 14) and its snapshot. */
class HeaderViewModel : Modifier.Node(), CompositionLocalConsumerModifierNode {
    var header: HeaderState? = null
    var snapshot: HeaderSnapshot? = null
}
