/*
 * Runs one navigation or playback action chosen by kind, casting host and payload to the types
 * that kind expects. Kinds 0 and 6 resume playback. They open the title route, then start the
 * player activity with the saved season, episode, seasons and the profile id. The other kinds
 * forward the payload to a callback, a row event channel, see-all, saved-item or trailer helpers,
 * or open a person. Any kind outside 0 to 7 is treated as a person.
 */
package app.feed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.action.Action0
import app.action.Action1
import app.dorvonor.actions.PlayerLauncher
import app.browse.CatalogViewModel
import app.browse.ChipItem
import app.browse.ContinueItem
import app.browse.RecentProgress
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
import tv.dorvonor.core.net.Season
import tv.dorvonor.core.net.Trailer
import tv.dorvonor.core.play.PlayerActivity

class NavigationAction(val kind: Int, val host: Any, val payload: Any) : Action0 {

    override fun invoke(): Any? {
        // The seasons list starts empty and is replaced only in the two playback kinds.
        var seasonsList: List<Season> = emptyList()
        when (kind) {
            0 -> {
                val handler = host as ResultHandler
                val navigator = handler.navigator
                val launcher = handler.owner.launcher as PlayerLauncher
                val continueItem = payload as ContinueItem
                val type = continueItem.progress.type
                val progress = continueItem.progress
                val id = progress.id
                val title = continueItem.title
                val name = title.item.name
                val season = progress.season
                val episode = progress.episode
                val seasons = title.seasons
                seasonsList = seasons
                // The title route is opened before the player activity starts, so both happen on
                // one tap.
                navigator.open(TitleRoute(type, id))
                val activity = launcher.activity
                // The intent carries the launcher's device label and the resume position, and the
                // profile id is added as an extra.
                activity.startActivity(PlayerActivity.Companion.intent(activity, false, launcher.deviceLabel, type, id, name, season, episode, seasonsList, null).putExtra("tv.dorvonor.play.profile", launcher.profileId))
            }
            1 -> {
                (host as (Any?) -> Any?).invoke(payload as String)
            }
            // Kind 2 sends the row to the bundle's row event channel.
            2 -> ((host as StateBundle).rowEvents as ScopeRef).send(payload as Row)
            // Kind 3 passes the chip's row, not the chip itself, to the callback.
            3 -> (host as (Any?) -> Any?).invoke((payload as ChipItem).row)
            4 -> seeAll(host, payload)
            5 -> openSaved(host, payload)
            6 -> {
                val handler = host as ResultHandler
                val navigator = handler.navigator
                val launcher = handler.owner.launcher as PlayerLauncher
                val recent = payload as RecentProgress
                val progress = recent.progress
                val type = progress.type
                val id = progress.id
                // Unlike kind 0, this title is nullable and is forced with !!, so a RecentProgress
                // without a title throws here.
                val title = recent.title!!
                val name = title.item.name
                val season = progress.season
                val episode = progress.episode
                val seasons = title.seasons
                seasonsList = seasons
                navigator.open(TitleRoute(type, id))
                val activity = launcher.activity
                activity.startActivity(PlayerActivity.Companion.intent(activity, false, launcher.deviceLabel, type, id, name, season, episode, seasonsList, null).putExtra("tv.dorvonor.play.profile", launcher.profileId))
            }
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
