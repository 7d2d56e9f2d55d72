/*
 * Writes into or reads from one shared state cell, and kind picks the step. Most kinds cast the
 * item and store it, or store the active flag of a focus status. Kinds 9 and 23 instead treat the
 * cell's value as a function and call it with the item. Kind 8 returns a new StateDisposer for the
 * same cell, kind 23 returns a Float, and every other kind returns Unit.
 */
package app.ui

import editing.FieldValue
import focus.FocusStatusImpl
import focus.active
import geometry.PackedPoint
import graphics.LayerScope
import graphics.setRotation
import layout.LayoutBounds
import layout.LayoutMath
import loading.LoadFailure
import selection.TextChoice
import state.MutableCell
import strings.StringCuts
import tv.dorvonor.core.play.PlayerUi

/**
 * The cell is the only state; kind is fixed per instance, so an instance always runs the same
 * branch.
 */
class StateSetterFunction(
  @JvmField val state: MutableCell<Any?>,
  @JvmField val kind: Int,
) : (Any?) -> Any {
  override fun invoke(item: Any?): Any {
    val k = Unit
    return when (kind) {
      0 -> {
        state.value = item as String?
        k
      }
      1 -> {
        showUi(state, item)
        k
      }
      2 -> {
        val pair = item as FocusStatusImpl
        state.value = pair.active()
        k
      }
      3 -> {
        val pair = item as FocusStatusImpl
        state.value = pair.active()
        k
      }
      4 -> {
        val value = item as FocusStatusImpl
        state.value = value.active()
        k
      }
      5 -> {
        // Only this result type sets the flag; others leave it as it is.
        if (item is LoadFailure) {
          state.value = true
        }
        k
      }
      6 -> {
        val message = item as TextChoice
        // E.g. useAlternate true stores alternate; otherwise primary is stored.
        state.value = if (message.useAlternate) message.alternate else message.primary
        k
      }
      7 -> {
        state.value = item
        k
      }
      8 -> {
        // Returns a disposer built with 8 and this cell instead of Unit, so nothing is written on
        // this call.
        StateDisposer(8, state)
      }
      // The cell must hold a function of PackedPoint here, and its result is dropped.
      9 -> {
        (state.value as (PackedPoint) -> Any?)(item as PackedPoint)
        k
      }
      10 -> {
        state.value = item as LayoutBounds
        k
      }
      11 -> {
        state.value = item as LayoutBounds
        k
      }
      12 -> {
        val newValue = item as FocusStatusImpl
        state.value = newValue.active()
        k
      }
      13 -> {
        state.value = item as LayoutBounds
        k
      }
      14 -> {
        val pair = item as FocusStatusImpl
        state.value = pair.active()
        k
      }
      15 -> {
        val duration = item as FocusStatusImpl
        state.value = duration.active()
        k
      }
      16 -> {
        state.value = item as String?
        k
      }
      17 -> {
        val charX = item as String
        // Drops non-digit characters before the cut; e.g. "12-34 5678" becomes "12345678" and is
        // passed to keepFirst with 6.
        val code = StringCuts.keepFirst(6, charX.filter { it.isDigit() })
        state.value = code
        k
      }
      18 -> {
        state.value = item as String?
        k
      }
      19 -> {
        state.value = item as String?
        k
      }
      20 -> {
        val value = item as FieldValue
        state.value = value
        k
      }
      21 -> {
        val condition = item as FocusStatusImpl
        val result = condition.active()
        state.value = result
        k
      }
      22 -> {
        val semanticsState = item as LayoutBounds
        // Asks the root for the bounds' box with true as the flag, then stores that box's packed
        // origin.
        val cell = LayoutMath.rootOf(semanticsState).boundsOf(semanticsState, true)
        state.value = PackedPoint(cell.packedOrigin())
        k
      }
      23 -> {
        val x = item as Float
        // A result from the stored function that is not a Number throws on the cast.
        val result = (state.value as (Float) -> Any?)(x)
        (result as Number).toFloat()
      }
      24 -> {
        val y = item as FocusStatusImpl
        val result = y.active()
        state.value = result
        k
      }
      else -> {
        val gradient = item as LayerScope
        // The cell must hold a Boolean; true gives rotation 180 and false gives 0.
        val value = if (state.value as Boolean) 180f else 0f
        gradient.setRotation(value)
        k
      }
    }
  }
}
