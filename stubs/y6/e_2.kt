// Stands for androidx.savedstate.SavedStateRegistry under its R8 name, in its Android form (providers
// of Bundles; the served desktop one saves another type): c registers a provider under a key, d asks
// for the Recreator on the next recreation (this host recreates nothing), performSave writes each
// provider's Bundle under its key into the activity's saved state.
package y6

import android.os.Bundle
import util.saved.StateProvider

class e_2 {
    private val providers = LinkedHashMap<String, StateProvider>()

    fun c(key: String, provider: StateProvider) {
        require(providers.putIfAbsent(key, provider) == null) { "SavedStateProvider with the given key is already registered" }
    }

    fun d() {
    }

    fun performSave(outBundle: Bundle) {
        val components = Bundle()
        providers.forEach { (key, provider) -> components.putBundle(key, provider.saveState()) }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components)
    }
}
