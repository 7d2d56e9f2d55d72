// Stands for kotlin.collections.IndexedValue under its R8 name, as the merged comparators read it:
// the [item] and its [index] as fields.
package app.collections

class IndexedItem(@JvmField val index: Int, @JvmField val item: Any?)
