// Stands for an R8-merged library result class under this name: kind 3 is the lazy grid's slots (the
// cells' sizes a and positions b).
package r0

class k(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?)
