package androidx.lifecycle

class j0_2 : u0_2 {
    /**
     * modelClass and extras are ignored. Every call returns a new n0_2.
     */
    override fun c(modelClass: kotlin.jvm.internal.f_2, extras: n4.c_2): s0_2 {
        return n0_2()
    }
}
