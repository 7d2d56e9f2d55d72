package app.feed

import app.browse.CatalogViewModel
import tv.dorvonor.core.net.Row

/** NavigationAction's kind 4: home's row [payload] asks for its full list ("see all"). */
fun seeAll(host: Any, payload: Any) {
    (host as CatalogViewModel).rowEvents.send(payload as Row)
}
