// Stands for the holder whose key cache DisposeAction kind 3 evicts a key from (a Compose internal
// with no served counterpart): a plain set of cached keys.
package flow.screen

class ScreenHolder {
    val keyCache = KeyCache()

    class KeyCache : HashSet<Any?>() {
        fun evict(key: Any?) = remove(key)
    }
}
