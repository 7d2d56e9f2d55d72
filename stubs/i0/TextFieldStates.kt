// Stands for foundation's legacy text field under its R8 names: y0_2 is LegacyTextFieldState (a() its
// handle state, c its keyboard controller), n0_2 HandleState, u0_2.m whether a key event carries a
// key code (the native one, see c2.b_2).
package i0

enum class n0_2 { None, Selection, Cursor }

class y0_2(@JvmField var c: Any?) {
    /** whether the field shows its selection (s) or its cursor (t) */
    @JvmField val s = androidx.compose.runtime.mutableStateOf<Any?>(false)
    @JvmField val t = androidx.compose.runtime.mutableStateOf<Any?>(false)
    @JvmField var handleState = n0_2.None

    fun a(): n0_2 = handleState
}

object u0_2 {
    /** the inline pieces' placements (placeable, offset), none before the text is laid out */
    @JvmStatic fun n(measured: List<*>, layoutState: Any?): ArrayList<*>? =
        if (layoutState == null) null else measured.filterIsInstance<Pair<*, *>>().toCollection(ArrayList())

    @JvmStatic
    fun m(keyCode: Int, event: java.awt.event.KeyEvent): Boolean = event.keyCode == keyCode
}
