package app.actions

import kotlinx.coroutines.CoroutineDispatcher
import tv.dorvonor.core.ui.Dorvonor

/**
 * The catalogue's service slot: the core and the dispatcher its blocking calls run on. It is the
 * same thing as app.dorvonor.actions.CatalogueRepository (the core and its scope), which takes
 * this place when the catalogue comes into the build.
 */
class SessionActions(@JvmField val core: Dorvonor, @JvmField val dispatcher: CoroutineDispatcher)
