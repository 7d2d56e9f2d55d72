// Stand for two composition locals under their R8 names (which ones is unsure); their defaults are
// ScreenFactory's kinds 23 (e_2.a) and 24 (g_2.a).
package j1

object e_2 {
    @JvmField val a: u0.k2_2 = u0.k2_2(app.ui.ScreenFactory(23))
}

object g_2 {
    @JvmField val a: u0.k2_2 = u0.k2_2(app.ui.ScreenFactory(24))
}
