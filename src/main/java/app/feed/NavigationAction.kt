package app.feed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.action.Action0
import app.action.Action1
import app.browse.CatalogViewModel
import app.browse.ChipItem
import app.browse.SavedItem
import app.gate.ResultHandler
import app.ui.detail.openPerson
import app.ui.detail.playTrailer
import app.common.UnitValue
import events.ScopeRef
import node.StateBundle
import routes.PersonRoute
import routes.TitleRoute
import tv.dorvonor.core.net.Person
import tv.dorvonor.core.net.Row
import tv.dorvonor.core.net.Trailer

/**
 * One click handler for several targets. Kind decides how host and payload are cast, so a
 * mismatched pair throws ClassCastException.
 */
class NavigationAction(val kind: Int, val host: Any, val payload: Any) : Action0 {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                playContinue(host, payload)
            }
            1 -> {
                (host as (Any?) -> Any?).invoke(payload as String)
            }
            2 -> ((host as StateBundle).rowEvents as ScopeRef).send(payload as Row)
            3 -> (host as (Any?) -> Any?).invoke((payload as ChipItem).row)
            4 -> seeAll(host, payload)
            5 -> openSaved(host, payload)
            // Same as kind 0, but the progress and title come from a recent-progress payload.
            6 -> playRecent(host, payload)
            7 -> {
                playTrailer(host as Context, payload as Trailer)
            }
            else -> {
                (host as ResultHandler).openPerson(payload as Person)
            }
        }
        return UnitValue.instance
    }
}
