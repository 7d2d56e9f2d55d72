// Stands for runtime-saveable's SaveableStateHolder implementation, whose entry registries and saved
// states the served one keeps private (DisposeAction kind 1 disposes one entry): a plain holder of both.
package flow.saveable

class SaveableHolder {
    val registries = Registries()
    val savedStates: MutableMap<Any?, Map<String, List<Any?>>> = HashMap()

    class Registries : HashMap<Any?, ListCacheEntry>() {
        fun take(key: Any?): ListCacheEntry? = remove(key)
    }
}
