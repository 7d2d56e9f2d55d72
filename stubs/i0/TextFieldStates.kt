// Stands for foundation's legacy text field under its R8 names: y0_2 is LegacyTextFieldState (a() its
// handle state, c its keyboard controller), n0_2 HandleState, u0_2.m whether a key event carries a
// key code (the native one, see c2.b_2). y0_2's b() is whether the field has focus, d its edit
// processor, v its value callback, w its IME action callback and e its input session.
package i0

enum class n0_2 { None, Selection, Cursor }

class y0_2(@JvmField var c: Any?) {
    /** whether the field shows its selection (s) or its cursor (t) */
    @JvmField val s = androidx.compose.runtime.mutableStateOf<Any?>(false)
    @JvmField val t = androidx.compose.runtime.mutableStateOf<Any?>(false)
    @JvmField var handleState = n0_2.None

    fun a(): n0_2 = handleState

    @JvmField var focused = false
    @JvmField val d = androidx.compose.ui.text.input.EditProcessor()
    @JvmField var v: (androidx.compose.ui.text.input.TextFieldValue) -> Unit = {}
    @JvmField var w: (androidx.compose.ui.text.input.ImeAction) -> Unit = {}
    @JvmField var e: Any? = null

    fun b(): Boolean = focused
}

object u0_2 {
    /** the inline pieces' placements (placeable, offset), none before the text is laid out */
    @JvmStatic fun n(measured: List<*>, layoutState: Any?): ArrayList<*>? =
        if (layoutState == null) null else measured.filterIsInstance<Pair<*, *>>().toCollection(ArrayList())

    @JvmStatic
    fun m(keyCode: Int, event: java.awt.event.KeyEvent): Boolean = event.keyCode == keyCode
}
