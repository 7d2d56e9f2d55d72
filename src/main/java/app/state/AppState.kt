package app.state

import app.actions.DeviceActions
import app.actions.RoomActions
import app.dorvonor.actions.CatalogueRepository
import app.data.ServiceCall
import app.scope.ScopeRef
import app.store.Store

/**
 * The app's services, built once by AppActivity and handed to the screens: the account services
 * ([a] with the profiles API, [g] with the settings API), the catalogue ([b]), the player launcher
 * ([c]), rooms ([d]), the store ([e]) and the billing scope ([f]).
 */
class AppState(
    @JvmField val a: ServiceCall,
    @JvmField val b: CatalogueRepository,
    @JvmField val c: DeviceActions,
    @JvmField val d: RoomActions,
    @JvmField val e: Store,
    @JvmField val f: ScopeRef,
    @JvmField val g: ServiceCall,
) {
    /** The catalogue, as StateFactory's kind 1 reads it. */
    @JvmField val repository: CatalogueRepository = b
}
