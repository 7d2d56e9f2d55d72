// Stands for an R8 lambda group under its R8 name; the instance StateCoroutine's kind 4 reads holds
// the animation state it settles (k_2). Its kind 17 is Guava's value function of an entry
// transformer (k_2) at a key: CallbackDispatcher's multimap transform applies it to each value.
package app.media2

class g0_2(@JvmField val k_2: Any?) : m8.j_2 {
    private var key: Any? = null

    constructor(kind: Int, transformer: Any?, key: Any?) : this(transformer) {
        this.key = key
    }

    override fun apply(value: Any?) = (k_2 as n8.k1_2).e(key, value)
}
