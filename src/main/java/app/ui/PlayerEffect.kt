/*
 * effectKind 0 watches host with a lambda that calls showUi with selectedEpisode and the watched
 * value, and wraps the returned handle in DisposableResult. Any other kind plays the season and
 * episode of the given EpisodeChoice, then clears selectedEpisode.
 */
package app.ui

import tv.dorvonor.core.play.EpisodeChoice
import tv.dorvonor.core.play.PlayerHost
import flow.state.u0_2

class PlayerEffect(@JvmField val host: PlayerHost, @JvmField val selectedEpisode: u0_2, @JvmField val effectKind: Int) : j9.c_2 {

    override fun invoke(firstArg: Any?): Any? {
        when(effectKind) {
            0 -> {
                val disposable = host.watch { showUi(selectedEpisode, it) }
                return DisposableResult(0, disposable)
            }
            else -> {
                val episode = firstArg as EpisodeChoice;
                host.playEpisode(episode.season, episode.episode)
                selectedEpisode.value = null
                return Unit
            }
        }
    }
}
