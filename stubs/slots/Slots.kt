// Stand for composable slots in compiled form under the names slots.SlotContent (content(composer,
// changed)) and slots.ControlSlot (controls(toggle, composer, changed)).
package slots

fun interface SlotContent {
    fun render(composer: androidx.compose.runtime.Composer, changed: Int)
}

fun interface ControlSlot {
    fun render(toggle: app.action.Action0, composer: androidx.compose.runtime.Composer, changed: Int)
}
