/*
 * Turns one captured object and an integer into a one-argument action, and kind picks the branch.
 * Each call casts both the captured value and the incoming item to the types its branch expects,
 * so a mismatched pairing throws ClassCastException. The branches mark semantics selection or set
 * labels, schedule prefetch indexes, insert into a list, place an item, or pass a failure to the
 * player. Most branches return Unit. Kind 3 returns the list insertion's result, and the fallback
 * returns what the failure handler gives.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

import lazygrid.GridScrollState
import lazylist.ListScrollState
import layout.PlaceableItem
import layout.PlacingScope
import prefetch.PrefetchRequest
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import snapshot.SnapshotCalls
import state.MutableCell
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.play.PlayerActivity

class CapturedSwitchFunction : app.action.Action1 {
  @JvmField val kind: Int
  @JvmField val arg: Int
  @JvmField val captured: Any?

  constructor(arg: Int, captured: Any?, kind: Int) {
    this.kind = kind
    this.arg = arg
    this.captured = captured
  }

  /**
   * Sets the same fields as the first constructor, with the captured value given first.
   */
  constructor(captured: Any?, arg: Int, kind: Int) {
    this.kind = kind
    this.captured = captured
    this.arg = arg
  }

  override operator fun invoke(item: Any?): Any? {
    val k = Unit
    return when (kind) {
      0 -> {
        val selectedIndex = captured as MutableCell<*>
        // A null value matches no index; e.g. arg 3 with value 3 marks the node selected, while
        // value 4 or null leaves it unselected.
        val value = selectedIndex.value as Int?
        val isTrue = value != null && arg == value
        val layoutInfo = item as SemanticsReceiver
        SemanticsSetters.setSelected(layoutInfo, isTrue)
        k
      }
      1 -> {
        val positions = captured as ListScrollState
        val order = item as PrefetchRequest
        positions.scrollPosition
        // Switches to and back from an unobserved snapshot around the read.
        val frame = SnapshotCalls.currentSnapshot()
        val observer = frame?.readObserver()
        SnapshotCalls.restoreObserved(frame, SnapshotCalls.enterUnobserved(frame), observer)
        var count = order.count
        // -1 means no count was given; two items are used then.
        if (count == -1) {
          count = 2
        }
        // Schedules count consecutive indexes from arg; e.g. arg 10 with count -1 schedules 10 and
        // 11.
        for (i in 0 until count) {
          order.schedule(arg + i)
        }
        k
      }
      // Same steps as kind 1, but reading a grid scroll state.
      2 -> {
        val listPadding = captured as GridScrollState
        val order = item as PrefetchRequest
        listPadding.scrollPosition
        val frame = SnapshotCalls.currentSnapshot()
        val observer = frame?.readObserver()
        SnapshotCalls.restoreObserved(frame, SnapshotCalls.enterUnobserved(frame), observer)
        var count = order.count
        if (count == -1) {
          count = 2
        }
        for (i in 0 until count) {
          order.schedule(arg + i)
        }
        k
      }
      3 -> {
        val listPadding = captured as Collection<*>
        val selectedPadding = item as MutableList<Any?>
        // Inserts every captured element at index arg; an index outside 0..size throws.
        selectedPadding.addAll(arg, listPadding as Collection<Any?>)
      }
      4 -> {
        val positions = captured as Item
        val order = item as SemanticsReceiver
        val n = positions.name
        // E.g. arg 2 and name "News" give the label "2. News".
        SemanticsSetters.setLabel(order, "$arg. $n")
        k
      }
      5 -> {
        val placeable = captured as PlaceableItem
        val result = item as PlacingScope
        // Places at x 0 and y -arg; e.g. arg 40 puts it at (0, -40).
        result.put(placeable, 0, -arg, 0f)
        k
      }
      else -> {
        // Every kind outside 0 to 5 lands here, and the throwable may be null.
        val layoutNode = captured as PlayerActivity
        val selectedPadding = item as Throwable?
        PlayerActivity.handleFailure(arg, layoutNode, selectedPadding)
      }
    }
  }
}
