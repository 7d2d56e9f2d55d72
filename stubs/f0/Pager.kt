// Stand for foundation's pager internals under their R8 names, plain (foundation keeps them
// internal): y is the pager's item provider holder (b the provider's lambda, a its state), x_2 a
// page's key and last index (a, c), z_2 the item provider (a() the count, b(index) a key, d(key) an
// index), n_2.d the item's content in compiled form, d0_2 the snap position (a(layout, anchor)) and
// e0_2 the snap layout info over a pager and a density.
package f0

class y(@JvmField val a: Any?, @JvmField val b: () -> Any?)

class x_2(@JvmField val a: Any?, @JvmField var c: Int)

interface z_2 {
    fun a(): Int
    fun b(index: Int): Any?
    fun d(key: Any?): Int
}

object n_2 {
    @JvmStatic fun d(provider: z_2, state: Any?, index: Int, key: Any?, composer: u0.e0_2, changed: Int) {}
}

fun interface d0_2 {
    fun a(layout: e0_2, anchor: Long): Any?
}

class e0_2(@JvmField val pager: y, @JvmField val density: Any?)
