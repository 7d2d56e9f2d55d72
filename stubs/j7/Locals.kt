// Stand for coil3-compose's locals and defaults under their R8 names (which ones is unsure): r_2.a a
// local whose default (ScreenFactory 25) is b_2.a, and m_2.a the default ScreenFactory 26 gives.
// The image stand-in (i7.m_2) reads none of them.
package j7

object b_2 {
    @JvmField val a = Any()
}

object m_2 {
    @JvmField val a = Any()
}

object r_2 {
    @JvmField val a: u0.k2_2 = u0.k2_2(app.ui.ScreenFactory(25))
}
