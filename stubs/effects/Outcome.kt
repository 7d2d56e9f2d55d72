// Stands for a back-callback registration's outcome (ResourceReleaser kind 3): its value, or the
// error that closes the registration's bag.
package effects

class Outcome(@JvmField val value: Any?, @JvmField val error: Any?) {
    /** EffectLambda kind 10's R8 names: the callback registry (value) or the back dispatcher (error). */
    val a: v6.c_2? get() = value as v6.c_2?
    val b: c.b0_2? get() = error as c.b0_2?
}
