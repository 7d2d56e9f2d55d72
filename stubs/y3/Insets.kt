// Plain stand-ins for androidx-core's window insets under their R8 names (androidx-core is not in
// the build): l_2 OnApplyWindowInsetsListener, h1_2 WindowInsetsCompat whose impl a answers a
// type mask's insets (g) and those ignoring visibility (h).
package y3

import android.view.View

interface l_2 { fun f(view: View, insets: h1_2): h1_2 }

class h1_2(@JvmField val a: Impl) {
    open class Impl {
        open fun g(typeMask: Int) = r3.d_2.NONE
        open fun h(typeMask: Int) = r3.d_2.NONE
    }
}
