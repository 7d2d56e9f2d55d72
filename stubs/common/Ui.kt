@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for kotlin's ResultKt under the name common.Ui: throwOnFailure rethrows a failed result's
// exception, as a suspend block's body does with the value it is resumed with. The older compiled
// screens (ScreenContentLambda) reach R8-merged helpers under the same name: spOf/emOf are sp and em
// as packed TextUnit longs, text the app's text (y0.a_2.p), clickableArea the app's focusClickable
// (y0.a_2.u0) and entryRow a saved title's row (app.ui.savedItemCard), in compiled form.
package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object Ui {
    @JvmStatic
    fun throwOnFailure(value: Any?) = Result<Any?>(value).getOrThrow().let { }

    fun spOf(value: Int): Long = y0.a_2.h0(value)

    fun emOf(value: Double): Long = y0.a_2.b0(value)

    fun text(text: String, style: TextStyle?, modifier: Modifier?, color: Long, maxLines: Int, overflow: Int, composer: Composer, changed: Int, mask: Int) =
        y0.a_2.p(text, style, modifier, color, if (mask and 16 != 0) Int.MAX_VALUE else maxLines, overflow, composer, changed, mask)

    fun clickableArea(modifier: Modifier, label: String?, role: Int, scale: Float, enabled: Boolean, onClick: app.action.Action0, composer: Composer, mask: Int): k1.o_2 =
        y0.a_2.u0(modifier, label, role, scale, enabled, onClick, composer, mask)

    /** A saved title's row; a tap runs [onOpen] ([onSecond] and [onThird] are the row's other actions, which the card does not offer). */
    fun entryRow(entry: app.browse.SavedItem, onOpen: app.action.Action0, onSecond: app.action.Action0, onThird: app.action.Action0, composer: Composer, changed: Int) =
        app.ui.savedItemCard(entry, false, { onOpen.invoke() }, u0.e0_2.of(composer), 0)
}
