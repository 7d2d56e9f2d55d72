// Stands for the Compose runtime's Composer.Empty and a state handle under the names the older
// compiled screens give them (runtime.ComposerStatics.EMPTY; runtime.StateHandle is a MutableState,
// flow.state.MutableValue).
package runtime

object ComposerStatics {
    @JvmField val EMPTY: Any = flow.state.ComposerEmpty.EMPTY
}

typealias StateHandle = flow.state.MutableValue
