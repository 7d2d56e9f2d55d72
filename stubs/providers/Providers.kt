// Stands for a composition local under the name providers.Providers (see stubs/locals/Locals.kt).
package providers

import app.defaults.LazyDefaultProvider
import flow.state.CompositionLocal

object Providers {
    @JvmField
    val LOCAL = CompositionLocal(LazyDefaultProvider(27))
}
