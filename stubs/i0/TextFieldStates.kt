// Stands for foundation's legacy text field under its R8 names: y0_2 is LegacyTextFieldState (a() its
// handle state, c its keyboard controller), n0_2 HandleState, u0_2.m whether a key event carries a
// key code (the native one, see c2.b_2).
package i0

enum class n0_2 { None, Selection, Cursor }

class y0_2(@JvmField var c: Any?) {
    @JvmField var handleState = n0_2.None

    fun a(): n0_2 = handleState
}

object u0_2 {
    @JvmStatic
    fun m(keyCode: Int, event: java.awt.event.KeyEvent): Boolean = event.keyCode == keyCode
}
