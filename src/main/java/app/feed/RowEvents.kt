package app.feed

import app.browse.CatalogViewModel
import app.browse.SavedItem
import app.gate.ResultHandler
import routes.TitleRoute
import tv.dorvonor.core.net.Row

/** NavigationAction's kind 4: home's row [payload] asks for its full list ("see all"). */
fun seeAll(host: Any, payload: Any) {
    (host as CatalogViewModel).rowEvents.send(payload as Row)
}

/** NavigationAction's kind 5: the library's saved title [payload] opens its detail. */
fun openSaved(host: Any, payload: Any) {
                val savedItem = payload as SavedItem
                (host as ResultHandler).navigator.open(TitleRoute(savedItem.saved.type, savedItem.saved.id))
}
