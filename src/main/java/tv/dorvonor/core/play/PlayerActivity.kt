package tv.dorvonor.core.play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.exoplayer.ExoPlayer
import app.feed.SwitchThunk
import app.ui.playerRoot
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import tv.dorvonor.core.net.Episode
import tv.dorvonor.core.net.PlaybackApi
import tv.dorvonor.core.net.Season
import tv.dorvonor.core.R
import tv.dorvonor.core.room.RoomSession
import tv.dorvonor.core.room.SourcePinWatcher
import tv.dorvonor.core.ui.Dorvonor

/** The full-screen player: the player screen over [PlayerHost], for the title or episode its intent names. */
class PlayerActivity : c.m_2() {
    lateinit var host: PlayerHost
    private val player = ExoPlayer()
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "player-clock").apply { isDaemon = true } }
    private var beat: ScheduledFuture<*>? = null
    /** The room this player plays in, opened from a room. */
    var room: PlayerRoom? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val core = Dorvonor.get(this, intent.getStringExtra(DEVICE).orEmpty())
        host = PlayerHost(this, player, PlaybackApi(core.http), core.catalogue, core.io, playOf(intent))
        if (intent.getBooleanExtra("together", false)) room = PlayerRoom(this, host, core.rooms, intent.getStringExtra(MEMBER).orEmpty())
        // Back leaves the player, its place reported, once no open sheet takes it.
        navigationEventDispatcher.addCallback(object : util.priority.EnabledCallback() {
            override fun onEvent() = host.back()
        })
        val view = l2.j1_2(this)
        view.setContent {
            // The video's picture: the player decodes none here, so a plain black surface under the screen.
            Box(Modifier.fillMaxSize().background(Color.Black))
            playerRoot(this, host, u0.e0_2.of(currentComposer), 0)
            room?.Views()
        }
        setContentView(view)
        host.start()
        room?.start()
    }

    override fun onStart() {
        super.onStart()
        room?.started(true)
    }

    override fun onStop() {
        super.onStop()
        room?.started(false)
    }

    override fun onResume() {
        super.onResume()
        beat = clock.scheduleAtFixedRate({ runOnUiThread { host.tick(); room?.tick() } }, 500, 500, TimeUnit.MILLISECONDS)
    }

    override fun onPause() {
        super.onPause()
        beat?.let { SwitchThunk(9, it)() }
        host.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        clock.shutdown()
        room?.stop()
        SwitchThunk(10, player)()
    }

    companion object {
        /** SwitchThunk's kinds 9 and 10: the beat stops at a pause, the player is released at the end. */
        @JvmStatic fun scheduledTask(beat: ScheduledFuture<*>): Any = beat.cancel(false)
        @JvmStatic fun playerTask(player: ExoPlayer): Any = player.release()
        /** app.defaults.LazyDefaultProvider's kinds 16 and 17: R8's copies of lambdas whose bodies no file holds (none of this class's lambdas is capture-free); nothing reads them. */
        @JvmStatic fun dimCell(): Any = Unit
        @JvmStatic fun versionFlowClosed(): Any = Unit
        /** A failure in playing [play] (DispatchRunnable's kind 25): logged with what failed. */
        @JvmStatic fun reportPlayerError(play: Play, error: util.selection.PlayerException) {
            android.util.Log.e("PlayerActivity", "Playback of ${play.type} ${play.id} failed", error)
        }
        private const val DEVICE = "tv.dorvonor.play.device"
        private const val PROFILE = "tv.dorvonor.play.profile"
        /** Who chats in the room, in a room. */
        const val MEMBER = "tv.dorvonor.play.member"

        /** The answer to the host's managed pick (TaskRunnable's kind 12): a refused or unrelated pick, or none in time, shows its notice. */
        @JvmStatic
        fun handleSourcePinAnswer(activity: PlayerActivity, session: RoomSession, answer: SourcePinWatcher.Answer) {
            if (activity.room == null || activity.isFinishing || session !== activity.room?.session) return
            activity.host.roomNotice(if (answer.outcome == SourcePinWatcher.Outcome.ACCEPTED) "" else activity.getString(when (answer.outcome) {
                SourcePinWatcher.Outcome.REJECTED -> R.string.room_pick_refused
                SourcePinWatcher.Outcome.TIMEOUT -> R.string.room_pick_timeout
                else -> R.string.room_pick_other
            }))
        }

        /** app.player.DispatchRunnable's kind 7, a task the activity posts: its body is in no file, so it runs [action] as kinds 0 to 6 do. */
        @JvmStatic
        fun cancelDeps(action: () -> Any?) {
            action()
        }

        /** CapturedSwitchFunction's last kind, a job's completion handler: a job of the player's that failed ([code] names it) shows the error screen. */
        @JvmStatic
        fun handleFailure(code: Int, activity: PlayerActivity, error: Throwable?) {
            if (error != null && error !is java.util.concurrent.CancellationException && !activity.isFinishing) activity.host.fail()
        }

        /** Starts playing [type] [id] ([name]; a series at [season]x[episode] of [seasons]); [together] and [savedState] are the room's. */
        @JvmStatic
        fun intent(context: Context, together: Boolean, deviceLabel: String, type: String, id: String, name: String, season: Int?, episode: Int?,
                   seasons: List<Season>, savedState: String?): Intent =
            Intent(context, PlayerActivity::class.java).putExtra(DEVICE, deviceLabel).putExtra("type", type).putExtra("id", id).putExtra("name", name)
                .putExtra("season", season ?: -1).putExtra("episode", episode ?: -1).putExtra("together", together).putExtra("savedState", savedState)
                .putStringArrayListExtra("episodes", ArrayList(seasons.flatMap { it.episodes }.map { "${it.season}\t${it.episode}\t${it.name}" }))

        fun playOf(intent: Intent): Play {
            val episodes = intent.getStringArrayListExtra("episodes").orEmpty().map { it.split('\t', limit = 3) }.map { Episode(it[0].toInt(), it[1].toInt(), it[2]) }
            return Play(intent.getStringExtra("type").orEmpty(), intent.getStringExtra("id").orEmpty(), intent.getStringExtra("name").orEmpty(),
                intent.getIntExtra("season", -1).takeIf { it >= 0 }, intent.getIntExtra("episode", -1).takeIf { it >= 0 },
                episodes.groupBy { it.season }.map { Season(it.key, it.value) }, intent.getStringExtra(PROFILE))
        }

        /** ChainAction's other kinds (R8's copy of a room lambda over two actions): attaches [first], then runs [second]. */
        @JvmStatic
        fun attachRoomState(first: app.action.Action0?, second: app.action.Action0?): Any? {
            first?.invoke()
            return second?.invoke()
        }

        /** ClickAction's kinds 1 to 3 (R8's copies of the room views' click lambdas): a tap on [view] runs [action]. */
        @JvmStatic
        fun buttonClick(action: app.action.Action0, view: android.view.View) {
            action.invoke()
        }

        @JvmStatic
        fun onPanelPrimaryClick(action: app.action.Action0, view: android.view.View) = buttonClick(action, view)

        @JvmStatic
        fun onPanelSecondaryClick(action: app.action.Action0, view: android.view.View) = buttonClick(action, view)

        /** A position as the player shows it: 12:34, or 1:02:03 from an hour. */
        @JvmStatic
        fun clock(ms: Long): String {
            val s = ms.coerceAtLeast(0) / 1000
            return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
        }
    }
}
