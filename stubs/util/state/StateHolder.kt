// Stands for androidx.lifecycle's SavedStateHandle (SavedStateHandleImpl), whose internals the
// served one keeps private: the values (pairs), the flows kept over some keys and the providers of
// others, which its saved-state provider (backpress.BundleSaver) writes into the values when saving.
package util.state

import util.flow.FlowBase
import util.saved.StateProvider

class StateHolder {
    @JvmField val pairs = LinkedHashMap<String, Any?>()
    @JvmField val stateFlows = LinkedHashMap<String, FlowBase<*>>()
    @JvmField val providers = LinkedHashMap<String, StateProvider>()

    fun putValue(value: Any?, key: String) {
        pairs[key] = value
    }
}
