// Stands for a saveable holder's entry registry: runtime-saveable's SaveableStateRegistry, whose save
// is its performSave.
package flow.saveable

interface ListCacheEntry : androidx.compose.runtime.saveable.SaveableStateRegistry {
    fun save(): Map<String, List<Any?>> = performSave()
}
