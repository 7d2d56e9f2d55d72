package app.feed

import app.browse.ContinueItem
import app.browse.RecentProgress
import app.dorvonor.actions.PlayerLauncher
import app.gate.ResultHandler
import routes.TitleRoute
import tv.dorvonor.core.net.Season
import tv.dorvonor.core.play.PlayerActivity

/** NavigationAction's kind 0, a continue-watching card's click: the title's page, then the player where the profile left it. */
fun playContinue(host: Any, payload: Any) {
    var seasonsList: List<Season>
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
    // The title route is opened before the player activity starts. The player intent
    // also carries the profile id as an extra.
    navigator.open(TitleRoute(type, id))
    val activity = launcher.activity
    activity.startActivity(PlayerActivity.Companion.intent(activity, false, launcher.deviceLabel, type, id, name, season, episode, seasonsList, null).putExtra("tv.dorvonor.play.profile", launcher.profileId))
}

/** NavigationAction's kind 6: as [playContinue], the progress and title coming from a recent-progress payload. */
fun playRecent(host: Any, payload: Any) {
    var seasonsList: List<Season> = emptyList()
    val handler = host as ResultHandler
    val navigator = handler.navigator
    val launcher = handler.owner.launcher as PlayerLauncher
    val recent = payload as RecentProgress
    val progress = recent.progress
    val type = progress.type
    val id = progress.id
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
