// Plain stand-ins for Guava's collections under their R8 names (Guava's own take no nulls): m0_2.i
// ImmutableList.builder() and n ImmutableList.of(item), j0_2 the builder (c add, f build), w1_2 an
// ImmutableList, k1_2 Maps.EntryTransformer (e), p1_2 a transformed multimap (n its transformer),
// s_2.v Lists.transform.
package n8

class w1_2(items: List<Any?>) : List<Any?> by items

class j0_2 {
    private val items = ArrayList<Any?>()
    fun c(item: Any?) = apply { items.add(item) }
    fun f() = w1_2(items.toList())
}

object m0_2 {
    @JvmStatic fun i() = j0_2()
    @JvmStatic fun n(item: Any?) = w1_2(listOf(item))
}

interface k1_2 { fun e(key: Any?, values: Any?): Any? }

class p1_2(@JvmField val n: k1_2)

object s_2 {
    @JvmStatic fun v(list: List<*>, function: m8.j_2) = list.map { function.apply(it) }
}
