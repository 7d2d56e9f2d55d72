package screens

import app.ui.ScreenFactory

/** A screen's composition local; outside a provider it holds nothing (ScreenFactory 15). */
object ScreenLocals {
    @JvmField val LOCAL: flow.state.k2_2 = u0.k2_2(ScreenFactory(15))
}
