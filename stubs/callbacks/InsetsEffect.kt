// Stands for foundation-layout's WindowInsetsHolder effect (kind 7 of an R8 lambda group under the
// name callbacks.InsetsEffect): on Android it counts the view's insets listeners; a desktop window
// has no system bars, so it only hands back a disposal that does nothing.
package callbacks

class InsetsEffect(private val kind: Int, private val holder: Any?, private val view: Any?) : app.action.Action1 {
    override fun invoke(p1: Any?): Any? = i0.h0_2()
}
