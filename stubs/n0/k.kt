// Stands for foundation's selection-colours provider and text context menu in compiled form under
// their R8 name, plain (the served foundation keeps both internal): a provides the colours, c the
// menu over its data and dismissal.
package n0

object k {
    @JvmStatic fun a(resolved: l0.g_2, base: l0.c_2, composer: u0.e0_2, changed: Int) {}
    @JvmStatic fun c(colors: l0.g_2, data: p0.d_2, onDismiss: j9.a_2, composer: u0.e0_2, changed: Int) {}
}
