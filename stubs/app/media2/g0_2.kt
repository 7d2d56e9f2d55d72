// Stands for an R8 lambda group under its R8 name; the instance StateCoroutine's kind 4 reads holds
// the animation state it settles (k_2).
package app.media2

class g0_2(@JvmField val k_2: Any?)
