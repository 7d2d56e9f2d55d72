// Stands for a foundation composition local under its R8 name (which one is unsure); its default is
// ScreenFactory's kind 20.
package i0

object s_2 {
    @JvmField val a: u0.k2_2 = u0.k2_2(app.ui.ScreenFactory(20))
}
