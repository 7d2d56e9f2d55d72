// Stands for androidx.activity.compose's LocalOnBackPressedDispatcherOwner under its R8 name; its
// default (ScreenFactory 10) is none.
package d

object h_2 {
    @JvmField val a: flow.state.s_2 = flow.state.s_2(app.ui.ScreenFactory(10))
}
