package ui

import app.navigation.Navigator
import tv.dorvonor.core.net.MediaRef
import tv.dorvonor.core.net.Title

/** The detail's watchlist button (kind 21): puts [title] in the watchlist or takes it out. */
class TitleAction(private val kind: Int, private val navigator: Navigator, private val title: Title) : j9.a_2 {
    override fun invoke() {
        val store = u6.e_2.P(navigator)
        val ref = MediaRef(title.item.type, title.item.id, "")
        store.setWatchlist(ref, store.stateFor(ref).inWatchlist.value != true)
    }
}
