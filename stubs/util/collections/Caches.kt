// Stand for androidx.collection's LruCache (t_2: a get, b put, c remove) and SimpleArrayMap (l0_2:
// g get, m put) under their R8 names, handing on to the served ones.
package util.collections

import androidx.collection.LruCache
import androidx.collection.SimpleArrayMap

class t_2(maxSize: Int = 16) {
    private val real = LruCache<Any, Any>(maxSize)

    fun a(key: Any): Any? = real[key]
    fun b(key: Any, value: Any): Any? = real.put(key, value)
    fun c(key: Any): Any? = real.remove(key)
}

class l0_2 {
    private val real = SimpleArrayMap<Any, Any>()

    fun g(key: Any): Any? = real[key]
    fun m(key: Any, value: Any): Any? = real.put(key, value)
}
