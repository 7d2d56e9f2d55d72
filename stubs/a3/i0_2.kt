// Stands for an R8-merged listener class under this name; kind 1 is androidx.lifecycle's
// ProcessLifecycleOwner initialization listener (androidx.lifecycle.c0_2.p), which nothing calls here.
package a3

class i0_2(val kind: Int, val owner: Any)
