// Stand for composition locals under R8-era names (locals.Locals, sources.SourceHolder,
// layout.SlotHolder, providers.Providers): each is a CompositionLocal whose default is its
// LazyDefaultProvider kind (2, 10, 24 and 27), as the kinds read them. No file reads them.
package locals

import app.defaults.LazyDefaultProvider
import flow.state.CompositionLocal

object Locals {
    @JvmField
    val LOCAL = CompositionLocal(LazyDefaultProvider(2))
}
