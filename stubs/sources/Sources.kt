// Stand for the plain values LazyDefaultProvider's kinds 9 to 11 build or read: sources.SourceHolder
// is a composition local (see stubs/locals/Locals.kt), LongSource a source of longs from its start
// and ValueHolder a default: plain, as no file reads them.
package sources

import app.defaults.LazyDefaultProvider
import flow.state.CompositionLocal

object SourceHolder {
    @JvmField
    val LOCAL = CompositionLocal(LazyDefaultProvider(10))
}

class LongSource(val start: Long)

class ValueHolder private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ValueHolder()
    }
}
