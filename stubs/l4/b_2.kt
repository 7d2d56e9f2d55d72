// Stands for lifecycle-runtime-compose's LifecycleStartStopEffectScope under its R8 name: the scope a
// LifecycleStartEffect's effects run in (y0.a_2.j), over a lifecycle.
package l4

class b_2(@JvmField val lifecycle: androidx.lifecycle.Lifecycle)
