/*
 * Packs a no-argument task into three untyped slots plus an integer kind. invoke switches on kind,
 * casts the slots back to the types that branch expects, and runs one action: a UI callback, list
 * or viewport bookkeeping, account, room or composer work, or an activity launch. The secondary
 * constructors only reorder arguments so that each call site's values land in the slots its branch
 * reads, and arguments they do not forward are not kept. Branches that produce a value return it
 * at once; the others fall through to Unit. A kind given slots of other types fails at its first
 * cast.
 */
package app.ui

import actions.ApiClient
import actions.PlayerLaunch
import actions.RoomActions
import android.app.Activity
import android.content.Context
import android.content.Intent
import changes.ChangeList
import changes.SourceTracker
import checks.Checks
import concurrent.ConnectionJournal
import concurrent.PackedCounter
import counters.CounterHolder
import frames.TraceFrame
import frames.TraceTrail
import geometry.Bounds
import keys.KeyIndexMap
import kotlin.jvm.internal.Ref
import layout.Coordinates
import lazylist.ListContent
import lazylist.ListIntervals
import lazylist.ListItemProvider
import lazylist.ListState
import nav.TitleRoute
import navigation.Navigator
import node.RectSource
import overlay.OverlayState
import profile.FriendActions
import app.browse.ProfileEditorModel
import app.entry.proceedPastPicker
import app.gate.DeviceLinkGate
import app.gate.OpenState
import profile.Mobile
import profile.PlayerOptionsModel
import ranges.IndexRange
import repo.AccountRepository
import screens.AccountLambda
import screens.AccountModel
import screens.DeviceRemoval
import screens.IntentAction
import screens.SignInTask
import screens.VirtualScreen
import scroll.ScrollIntoViewNode
import share.ShareSheet
import slots.SlotAnchor
import slots.SlotCursor
import slots.SlotScanner
import sourceinfo.SourceTrace
import state.ComposerCore
import state.ComputedValue
import state.MutableValueHolder
import state.ScopeToken
import tasks.LoaderHandle
import tv.dorvonor.core.R
import tv.dorvonor.core.net.AccountSettingsApi
import tv.dorvonor.core.net.Avatar
import tv.dorvonor.core.net.Device
import tv.dorvonor.core.net.Episode
import tv.dorvonor.core.net.LookPatch
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.PlayerOptions
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.PublicProfile
import tv.dorvonor.core.net.Title
import tv.dorvonor.core.net.validEmail
import tv.dorvonor.core.play.PlayerActivity
import tv.dorvonor.core.play.PlayerHost
import tv.dorvonor.core.room.RoomSocket
import units.SizeMath
import viewport.BringRequest
import viewport.ScrollAnimator
import viewport.ScrollTarget
import viewport.ViewportDefaults
import viewport.ViewportNode

class TaskLambda(
  val owner: Any?,
  val payload: Any?,
  val value: Any?,
  val kind: Int,
) : j9.a_2 {
  /**
   * The context goes to owner, the title to payload and the label to value under kind 22; the
   * sheet is not kept.
   */
  constructor(sheet: ShareSheet, context: Context, title: Title, label: String) : this(context, title, label, 22)

  /**
   * Kind 23 has no branch of its own, so it reaches else, which opens the title and starts the
   * player; the loader is not kept.
   */
  constructor(screen: VirtualScreen, loader: Mobile, title: Title, episode: Episode) : this(screen, title, episode, 23)

  /**
   * The owner string goes to owner, the rooms to payload and the room id to value, matching branch
   * 7's call open(roomId, owner).
   */
  constructor(rooms: RoomActions, roomId: String, owner: String) : this(owner, rooms, roomId, 7)

  /**
   * A call whose second argument is statically a String resolves here rather than to the primary
   * constructor, so that string ends up in value and not in payload.
   */
  constructor(owner: Any?, value: String, payload: Any?, kind: Int) : this(owner, payload, value, kind)

  /**
   * Targets kind 16; the scope token is not kept.
   */
  constructor(composer: ComposerCore, changes: ChangeList, slots: SlotCursor, scope: ScopeToken) : this(
    composer,
    changes,
    slots,
    16,
  )

  override fun invoke(): Any? {
    when (kind) {
      0 -> (payload as RoomActions).share(owner as Activity, value as String)
      1 -> {
        val host = owner as PlayerHost
        val visible = payload as MutableValueHolder
        val open = value as MutableValueHolder
        // The second flag is true whenever the open holder contains any non-null string.
        host.chromeShown(visible.value as Boolean, (open.value as String?) != null)
      }
      2 -> {
        val contentState = owner as ComputedValue
        val listState = payload as ListState
        val intervals = value as ListIntervals
        val content = contentState.value as ListContent
        // Each call reads the content and the nearest index range again, so every provider it
        // returns is built from the current values.
        val keys = KeyIndexMap(listState.scrollPosition.nearestRange.value as IndexRange, content)
        return ListItemProvider(listState, content, intervals, keys)
      }
      3 -> {
        val requests = owner as ConnectionJournal
        val chat = payload as CounterHolder
        val openChat = value as Ref.IntRef
        requests.begin()
        val ui = chat.counter as PackedCounter
        val need = openChat.element
        // decrements the counter only while its tag bits (27..30) still match
        while (true) {
          val year = ui.get()
          // Example: with need = 2 and year = 0x10000005, q is 2, so 0x10000004 is written. With
          // any other q, the same value is written back and the loop ends.
          val q = year ushr 27 and 15
          val mayOpenChat = if (q == need) year - 1 else year
          // Retries when another thread changed the counter between get and compareAndSet.
          if (ui.compareAndSet(year, mayOpenChat)) break
        }
      }
      4 -> {
        val after = owner as ScrollIntoViewNode
        val destination = payload as Coordinates
        val waiting = value as RectSource
        // When no bounds are found, the branch returns null and no offset is applied.
        val bounds = ScrollIntoViewNode.locateResult(after, destination, waiting)
        val shifted: Bounds?
        if (bounds != null) {
          val viewport = after.owner
          if (SizeMath.equal(viewport.viewportSize, ViewportDefaults.unsetSize)) {
            Checks.reportError("Expected BringIntoViewRequester to not be used before parents are placed.")
          }
          // flips the sign of both packed offset halves
          shifted = bounds.translate(
            viewport.relocationOffset(bounds, viewport.containerSize(), 0L) xor -0x7FFFFFFF80000000L)
        } else {
          shifted = null
        }
        return shifted
      }
      5 -> return setProfileLook(owner as AccountRepository, value as String, payload as LookPatch)
      6 -> return renameProfile(owner as AccountRepository, payload as Profile, value as String)
      7 -> return (payload as RoomActions).open(value as String, owner as String)
      8 -> {
        val repository = owner as AccountRepository
        val deviceId = value as String
        val name = payload as String
        // Returns whatever the settings API's rename call returns.
        return (repository.accounts as AccountSettingsApi).renameDevice(deviceId, name)
      }
      9 -> proceedPastPicker(owner as OpenState, payload as DeviceLinkGate, value as () -> Any?)
      10 -> {
        val playlist = owner as VirtualScreen
        val cast = payload as Navigator
        // Back handling takes the newest back-stack entry first and runs its handler. Only when
        // the stack is empty does the navigator go back, and next runs only if that back call
        // returns false.
        val next = value as () -> Any?
        val ad = playlist.backStack.entries.removeLastOrNull() as Pair<*, *>?
        if (ad == null) {
          if (!cast.back()) {
            next()
          }
        } else {
          (ad.second as () -> Any?)()
        }
      }
      11 -> pickAvatar(owner as Avatar, payload as ProfileEditorModel, value as androidx.compose.runtime.MutableState<Any?>)
      12 -> {
        val advance = owner as (Any?) -> Any?
        val settled = value as OverlayState
        advance(payload)
        // Pending is cleared only after advance returns; if advance throws, pending keeps its
        // value.
        settled.pending.value = null
      }
      13 -> {
        val device = owner as Device
        val model = payload as AccountModel
        val selected = value as MutableValueHolder
        // Works as a two-step confirm. The first call on a device only selects its id. A second
        // call while the same device is selected launches its removal.
        val same = (selected.value as String?) == device.id
        val id = device.id
        if (same) {
          AccountModel.launchJob(model, DeviceRemoval(model, id, null, 2))
        } else {
          selected.value = id
        }
      }
      14 -> {
        val sync = owner as AccountModel
        val enter = payload as MutableValueHolder
        val highlight = value as MutableValueHolder
        // The email is trimmed before it is validated and before it goes to sign-in; the remember
        // value is passed unchanged.
        val trim = (enter.value as String).trim()
        val remember = highlight.value as String
        // While the model is busy, the call does nothing and sets no error.
        if (!sync.isBusy()) {
          if (!validEmail(trim)) {
            sync.setError(Msg(R.string.dorvonor_signin_email))
          } else {
            // Passes the sign-in task, a bound reference to the model's route method that takes a
            // Session, and an AccountLambda of kind 3.
            sync.launchConnect(
              SignInTask(sync, trim, remember, null, 2),
              IntentAction(
                1,
                sync,
                AccountModel::class.java,
                "route",
                "route\$ui_release(Ltv/dorvonor/core/net/Session;)V",
                0,
                0),
              AccountLambda(sync, 3))
          }
        }
      }
      15 -> return RoomSocket.dispatchPending(owner as Ref.ObjectRef<Any?>, payload as () -> Any?, value as RoomSocket)
      16 -> {
        val composer = owner as ComposerCore
        val changes = payload as ChangeList
        val slots = value as SlotCursor
        val recorder = composer.recorder
        val previousChanges = recorder.changes
        // Each nested try/finally pairs one save with one restore, so the innermost values are
        // restored first. Any further field swapped here needs its own try to be restored on the
        // throw.
        try {
          recorder.changes = changes
          val previousWriter = composer.writer
          val previousCounts = composer.nodeCounts
          val previousCountMap = composer.nodeCountMap
          composer.nodeCounts = null
          composer.nodeCountMap = null
          try {
            composer.writer = slots
            val previousDeferred = recorder.deferred
            try {
              recorder.deferred = false
              // always fails; the saved state is put back on the way out
              throw NullPointerException()
            } finally {
              recorder.deferred = previousDeferred
            }
          } finally {
            composer.writer = previousWriter
            composer.nodeCounts = previousCounts
            composer.nodeCountMap = previousCountMap
          }
        } finally {
          recorder.changes = previousChanges
        }
      }
      17 -> {
        val toggle = owner as FriendActions
        val names = payload as LinkedHashMap<String, *>
        val avatar = value as PublicProfile
        // getValue throws NoSuchElementException when the user id has no entry in the names map.
        toggle.sendRequest(avatar, names.getValue(avatar.userId) as String)
      }
      18 -> {
        val model = owner as PlayerOptionsModel
        val options = payload as PlayerOptions.Values
        // Saves a copy of the current option values made with the new string, not the original
        // values.
        model.savePlayerOptions(options.copy(value as String))
      }
      19 -> {
        val root = owner as ViewportNode
        val item = payload as ScrollTarget
        val move = value as ScrollAnimator
        val wire = root.requests
        // resumes queued requests from the newest one while their bounds are already visible
        while (true) {
          val search = wire.items
          var count = search.size
          if (count == 0) {
            break
          }
          if (count == 0) {
            throw NoSuchElementException("MutableVector is empty.")
          }
          count--
          val before = (search.content[count] as BringRequest).bounds.invoke() as Bounds?
          if (if (before == null) false else !ViewportNode.monitorOf(root, before, 0L, 0L, 3)) {
            break
          }
          val model = wire.items
          (model.removeAt(model.size - 1) as BringRequest).continuation.resume(Unit)
        }
        // Focus tracking is switched off once the focused bounds are visible.
        if (root.trackingFocus) {
          val focused = root.focusedBounds.invoke() as Bounds?
          if (focused != null && ViewportNode.monitorOf(root, focused, 0L, 0L, 3)) {
            root.trackingFocus = false
          }
        }
        // The offset is computed only after satisfied requests have been removed from the queue.
        item.offset = ViewportNode.scrollDelta(root, move, 0L)
      }
      20 -> {
        val alt = owner as SlotAnchor?
        val right = payload as SlotScanner
        val hit = value as SourceTracker
        if (alt != null) {
          // Moves the scanner by the difference between the anchor's index and the current parent,
          // so that collection starts from the anchor.
          right.advanceBy(right.indexOf(alt) - right.parent)
        }
        val add = right.parent
        var groupKey: Int? = null
        val eof = SourceTrace.collect(right, null, add, null)
        val last = eof.lastOrNull() as TraceFrame?
        if (last != null) {
          groupKey = last.groupKey
        }
        var pull = hit.framesFor(groupKey)
        if (groupKey != null && pull.isNotEmpty()) {
          // the first tracked frame takes over the key of the last collected one
          val head = pull.first() as TraceFrame
          val rest = pull.drop(1)
          // Example: if the last collected frame has key 7 and the tracked frames are [A(index 3,
          // key 2), B], the result is [A(index 3, key 7), B].
          pull = listOf(TraceFrame(head.index, head.source, groupKey)) + rest
        }
        // Collected frames come before the tracked ones in the trail.
        return TraceTrail(eof + pull, hit.ownerInfo())
      }
      21 -> {
        val cars = owner as VirtualScreen
        val order = value as String
        val mix = payload as String
        val graph = Mobile(cars.deps.client as ApiClient, cars.user.id, order, mix, cars.scope)
        // Loading is started before the handle is returned, so the caller receives a loader that
        // is already running.
        graph.load()
        return LoaderHandle(graph)
      }
      22 -> {
        val context = owner as Context
        val title = payload as Title
        val label = value as String
        // runCatching swallows any exception from startActivity, such as
        // ActivityNotFoundException, so a failed share ends silently.
        runCatching {
          context.startActivity(
            Intent.createChooser(
              Intent("android.intent.action.SEND")
                .setType("text/plain")
                .putExtra(
                  "android.intent.extra.TEXT",
                  "https://app.streamroom.example/#/title/" + title.item.type + "/" + title.item.id),
              label))
        }
      }
      else -> {
        val screen = owner as VirtualScreen
        val title = payload as Title
        val episode = value as Episode
        val navigator = screen.navigator
        val launch = screen.deps.launcher as PlayerLaunch
        val type = title.item.type
        val id = title.item.id
        val name = title.item.name
        val season = episode.season
        val episodeNumber = episode.episode
        val seasons = title.seasons
        // Navigation to the title's route is issued before the player activity starts.
        navigator.navigate(TitleRoute(type, id))
        val activity = launch.activity
        activity.startActivity(
          PlayerActivity.intent(activity, false, launch.deviceLabel, type, id, name, season, episodeNumber, seasons, null)
            .putExtra("tv.dorvonor.play.profile", launch.profileId))
      }
    }
    // Reached by every branch that does not return a value early.
    return Unit
  }
}
