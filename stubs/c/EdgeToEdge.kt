// Stands for androidx.activity's EdgeToEdge under its R8 names: c.o_2 holds the default scrims and
// the implementation chosen once (c); c.p_2 is the base and c.q_2..c.v_2 the API 26..35 variants;
// c.e0_2, the SystemBarStyle, is backpress.IntPair. setUp (e0) lays the window out edge to edge and
// colours the bars; v sets the display-cutout mode through backpress.CutoutModes.
package c

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import backpress.CutoutModes
import backpress.IntPair

typealias e0_2 = IntPair

object o_2 {
    @JvmField
    val a: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    @JvmField
    val b: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    @JvmField
    var c: p_2? = null
}

open class p_2 {
    @Suppress("DEPRECATION")
    open fun e0(
        statusBarStyle: IntPair, navigationBarStyle: IntPair, window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean,
    ) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false)
        } else {
            view.systemUiVisibility = view.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = if (statusBarIsDark) statusBarStyle.second else statusBarStyle.first
        window.navigationBarColor = if (navigationBarIsDark) navigationBarStyle.second else navigationBarStyle.first
    }

    open fun v(window: Window) {
    }
}

open class q_2 : p_2()

open class s_2 : q_2() {
    override fun v(window: Window) = CutoutModes.setCutoutShortEdges(window.attributes)
}

open class t_2 : s_2()

open class u_2 : t_2() {
    override fun v(window: Window) = CutoutModes.setCutoutAlways(window.attributes)
}

open class v_2 : u_2()
