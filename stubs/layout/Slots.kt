// Stand for the plain values LazyDefaultProvider's kinds 24 to 26 read or build: layout.SlotHolder is a
// composition local whose default is Slot.DEFAULT (see stubs/locals/Locals.kt); Bucket and Cache
// (of a given size) are fresh holders no file reads.
package layout

import app.defaults.LazyDefaultProvider
import flow.state.CompositionLocal

object SlotHolder {
    @JvmField
    val LOCAL = CompositionLocal(LazyDefaultProvider(24))
}

class Slot private constructor() {
    companion object {
        @JvmField
        val DEFAULT = Slot()
    }
}

class Bucket

class Cache(val size: Int)
