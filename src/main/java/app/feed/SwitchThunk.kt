/*
 * Wraps one no-argument action whose behavior is picked by kind and which works on the single
 * target object, cast to the type that kind expects. Some kinds compute and return a value, such
 * as an item count, an input service, an input connection or a task. Others change state on the
 * target and return true or Unit. A target of the wrong type for its kind throws
 * ClassCastException when invoke runs.
 */
package app.feed

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import app.action.Action0
import app.browse.CatalogViewModel
import app.browse.DiscoverLoaded
import app.browse.MediaHolder
import app.browse.MediaViewModel
import app.browse.ProfileSessionModel
import app.coroutines.JobHandle
import app.coroutines.Launcher
import app.detail.DetailHolder
import app.detail.DetailOverlay
import app.input.ActionHolder
import app.input.InputHolder
import app.media.Player
import app.motion.MotionValues
import app.node.Lifecycles
import app.player.SuspendTask
import app.runtime.RuntimeOps
import app.results.ResultsList
import app.search.SearchHolder
import app.ui.ActionCoroutine
import app.state.ObserverRegistration
import app.ui.HeaderLocals
import app.ui.HeaderSnapshot
import app.ui.HeaderState
import app.ui.HeaderViewModel
import java.util.concurrent.ScheduledFuture
import tv.dorvonor.core.net.NewDevice
import tv.dorvonor.core.play.PlayerActivity
import tv.dorvonor.core.room.RoomSession
import tv.dorvonor.core.room.Rooms
import tv.dorvonor.core.ui.Dorvonor

class SwitchThunk(val kind: Int, val target: Any) : Action0 {
    /**
     * Kinds 0 to 17 have their own branches; any other value, negative ones included, falls to the
     * MediaHolder load at the end.
     */
    override fun invoke(): Any? = when (kind) {
        // Items remaining after the first visible one.
        0 -> (target as ItemState).run { paging.layoutInfo.let { p -> p.totalItemsCount - (p.visibleItemsInfo.firstOrNull()?.index ?: 0) } }
        // Gets the input method service through the context of the holder's view.
        1 -> ((target as ActionHolder).view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The false argument marks the connection as not being a full editor.
        2 -> BaseInputConnection((target as InputHolder).view, false)
        3 -> RuntimeOps.stateOf((target as NewDevice).suggestedName)
        4 -> (target as DetailHolder).let {
            // Kinds 4 and 5 clear one field, then refresh, remeasure and redraw the target in that
            // order, and return true.
            it.pending = null
            Lifecycles.refresh(it)
            Lifecycles.remeasure(it)
            Lifecycles.redraw(it)
            true
        }
        5 -> (target as DetailOverlay).let {
            it.other = null
            Lifecycles.refresh(it)
            Lifecycles.remeasure(it)
            Lifecycles.redraw(it)
            true
        }
        6 -> retryHome(target as CatalogViewModel)
        // Same count as kind 0. For example, 50 items with item 20 first on screen gives 30. With
        // no items shown the full count is returned.
        7 -> (target as SearchHolder).run { paging.layoutInfo.let { p -> p.totalItemsCount - (p.visibleItemsInfo.firstOrNull()?.index ?: 0) } }
        8 -> MotionValues.wrap((target as JobHandle).snapshot())
        9 -> PlayerActivity.scheduledTask(target as ScheduledFuture<*>)
        10 -> PlayerActivity.playerTask(target as Player)
        11 -> Rooms.sessionTask(target as RoomSession)
        12 -> Rooms.roomsTask(target as Rooms)
        13 -> Dorvonor.appTask(target as Dorvonor)
        14 -> {
            val model = target as HeaderViewModel
            // A null state leaves both header and snapshot null; otherwise the snapshot copies
            // loading, error, guest and account from the state.
            val state = Lifecycles.currentValue(model, HeaderLocals.KEY) as HeaderState?
            model.header = state
            model.snapshot = state?.let {
                HeaderSnapshot(
                    loading = it.loading,
                    error = it.error,
                    guest = it.guest,
                    account = it.account,
                )
            }
            Unit
        }
        15 -> (target as ProfileSessionModel).run {
            // The state becomes DiscoverLoaded first, and only then is the coroutine launched in
            // scope.
            state.value = DiscoverLoaded
            Launcher.launch(scope, null, ActionCoroutine(this, null, 14), 3)
            Unit
        }
        16 -> {
            (target as ResultsList).retry()
            Unit
        }
        17 -> {
            val owner = target as LifecycleOwner
            // Each call registers a new ObserverRegistration, so invoking this twice adds two
            // observers to the owner's lifecycle.
            owner.lifecycle.addObserver(ObserverRegistration(0, owner))
            Unit
        }
        else -> {
            (target as MediaHolder).load()
            Unit
        }
    }
}
