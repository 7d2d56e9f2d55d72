// Stands for Guava's ImmutableList and its builder (TaskRunnable kind 14), handing on to Guava; and, plain,
// a collected column's entries (ItemCollector, CollectorStyle).
package app.collect

import com.google.common.collect.ImmutableList

typealias FrozenList = ImmutableList<Any>
typealias ListBuilder = ImmutableList.Builder<Any>

/** The style a collected column renders its entries in (ComposeLambda2's kind 12; nothing builds it). */
class CollectorStyle

/** A column's collected entries: each a composable block, rendered in order. */
class ItemCollector {
    val entries = ArrayList<Any?>()

    @Suppress("UNCHECKED_CAST")
    fun render(style: CollectorStyle, composer: Any, changed: Int) {
        for (entry in entries) (entry as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
