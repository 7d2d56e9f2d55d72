// Stands for androidx.lifecycle.Lifecycle under its R8 name p_2 (DispatchRunnable kind 8): a is
// addObserver.
package androidx.lifecycle

abstract class p_2 : Lifecycle() {
    fun a(observer: LifecycleObserver) = addObserver(observer)
}
