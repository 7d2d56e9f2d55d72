/*
 * Maps one input to a small value or effect chosen by kind, and keeps no state besides that kind.
 * Branches build label text, set a semantics marker, pick one of three inset values, and test
 * configuration bits. Others find the hosting activity, rebuild list, grid or restored states from
 * saved data, or work out text deletions around the cursor. Several kinds just return Unit, null,
 * a constant or the item unchanged.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.webkit.WebView
import androidx.compose.ui.platform.LocalContext
import app.player.ConsumeTouchListener
import catalog.LabeledItem
import editing.EditState
import format.Formatter
import input.DeleteAroundCursor
import input.Texts
import insets.InsetHolder
import lazygrid.GridScrollState
import lazylist.ListScrollState
import lazylist.ListStateOwner
import registry.Entry
import saving.RestoredStates
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import state.LocalReader
import state.Locals
import textfield.TextBreaks

class SwitchFunction(
  @JvmField val kind: Int,
) : app.action.Action1 {

  // The owner is not kept; this form always selects kind 13.
  constructor(kind: Int, owner: ListStateOwner) : this(13)

  override operator fun invoke(item: Any?): Any? {
    val k = Unit
    return when (kind) {
      0 -> {
        val pair = item as LabeledItem
        // Starred items get " ★" as the suffix, and others get an empty string.
        val playStatus = if (pair.starred) " ★" else ""
        Texts.join(pair.label, playStatus)
      }
      1 -> {
        val order = item as SemanticsReceiver
        // Kind 19 does exactly the same thing.
        order.set(SemanticsKeys.marker, true)
        k
      }
      2 -> {
        k
      }
      3 -> {
        (item as InsetHolder).trailingInsets
      }
      4 -> {
        (item as InsetHolder).leadingInsets
      }
      5 -> {
        (item as InsetHolder).middleInsets
      }
      6 -> {
        // Keeps bits 0x30 of uiMode and compares them with 32; e.g. 0x21 gives 32 and true, 0x11
        // gives 16 and false.
        val mask = 0x30
        (((item as Resources).configuration.uiMode and mask) == 32)
      }
      7 -> {
        k
      }
      8 -> {
        (item as WebView).setOnTouchListener(ConsumeTouchListener())
        k
      }
      9 -> {
        // E.g. abc becomes 'abc'.
        val text = item as String
        "'$text'"
      }
      10 -> {
        val scope = item as LocalReader
        // Walks the wrapped contexts until an activity is found.
        var context = Locals.current(scope, LocalContext) as Context?
        var activity: Activity? = null
        // An Activity is itself a ContextWrapper, so it is checked inside the loop. A null or
        // non-wrapper context ends the walk with null.
        while (context is ContextWrapper) {
          if (context is Activity) {
            activity = context
            break
          }
          context = context.baseContext
        }
        activity
      }
      11 -> {
        null
      }
      12 -> {
        val list = item as List<*>
        // Expects at least two numbers; e.g. [5, 120] gives ListScrollState(5, 120), and a shorter
        // list throws.
        ListScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
      }
      13 -> {
        k
      }
      14 -> {
        val layoutNode = item as Entry
        Formatter.describe(layoutNode.key)
      }
      15 -> {
        true
      }
      16 -> {
        val range = item as List<*>
        GridScrollState((range[0] as Number).toInt(), (range[1] as Number).toInt())
      }
      17 -> {
        emptyList<Any?>()
      }
      18 -> {
        -1
      }
      19 -> {
        val layoutInfo = item as SemanticsReceiver
        layoutInfo.set(SemanticsKeys.marker, true)
        k
      }
      20 -> {
        item
      }
      21 -> {
        RestoredStates(item as Map<*, *>)
      }
      22 -> {
        item
      }
      23 -> {
        k
      }
      24 -> {
        // An item that is not a Long throws on the cast.
        item as Long
      }
      25 -> {
        k
      }
      26 -> {
        val cursorPos = item as EditState
        val text = cursorPos.buffer.text
        // The low 32 bits of the packed selection hold the cursor position.
        val cursor = (cursorPos.packedSelection and 0xffffffffL).toInt()
        // With the cursor past the start, the break before it comes from emoji support when that
        // is present. Otherwise the start is one code point back, so a surrogate pair is removed
        // as one. Cursor 0 gives -1 and then null.
        val start = if (cursor > 0) {
          val found = TextBreaks.emojiSupport()?.startBefore(text, cursor - 1) ?: -1
          if (found < 0) Character.offsetByCodePoints(text, cursor, -1) else found
        } else {
          -1
        }
        // E.g. "ab" with cursor 2 and no emoji support: start is 1, so the result is
        // DeleteAroundCursor(1, 0).
        if (start != -1) DeleteAroundCursor(cursor - start, 0) else null
      }
      27 -> {
        val selection = item as EditState
        // A nextBreak of -1 means no break; e.g. cursor 3 and next 5 give DeleteAroundCursor(0,
        // 2).
        val next = TextBreaks.nextBreak((selection.packedSelection and 0xffffffffL).toInt(), selection.buffer.text)
        if (next != -1) DeleteAroundCursor(0, next - (selection.packedSelection and 0xffffffffL).toInt()) else null
      }
      else -> {
        // E.g. cursor 10 and previous word start 6 give DeleteAroundCursor(4, 0); with no word
        // start the result is null.
        val selection = item as EditState
        val start = selection.previousWordStart()
        if (start != null) {
          DeleteAroundCursor((selection.packedSelection and 0xffffffffL).toInt() - start.toInt(), 0)
        } else {
          null
        }
      }
    }
  }
}
