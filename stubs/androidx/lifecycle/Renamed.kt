// Stand for androidx.lifecycle classes under their R8 names, handing on to the served ones:
// w_2 LifecycleRegistry, t_2 LifecycleObserver, u0_2 ViewModelProvider.Factory, s0_2 ViewModel;
// n0_2 is SavedStateHandlesVM (internal in the served jar: a view model of its own), h0_2 the
// SavedStateHandle whose internals (a, its SavedStateHandleImpl, with m its saved-state provider)
// the served one keeps private (util.state.StateHolder).
package androidx.lifecycle

typealias w_2 = LifecycleRegistry
typealias t_2 = LifecycleObserver
typealias u0_2 = ViewModelProvider.Factory
typealias s0_2 = ViewModel

class n0_2 : ViewModel()

class h0_2 {
    @JvmField val a = util.state.StateHolder()
}
