// Stands for androidx.lifecycle's SavedStateHandle (SavedStateHandleImpl), whose internals the
// served one keeps private: the values (pairs), the flows kept over some keys and the providers of
// others, which its saved-state provider (m, backpress.BundleSaver) writes into the values when saving.
package util.state

import util.flow.FlowBase
import util.saved.StateProvider

class StateHolder {
    @JvmField val pairs = LinkedHashMap<String, Any?>()
    @JvmField val stateFlows = LinkedHashMap<String, FlowBase<*>>()
    @JvmField val providers = LinkedHashMap<String, StateProvider>()
    @JvmField val m: StateProvider = backpress.BundleSaver(2, this)

    fun putValue(value: Any?, key: String) {
        pairs[key] = value
    }
}
