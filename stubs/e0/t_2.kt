// Stands for the lazy grid's line (internal to Compose) under its R8 name: a its first item's index,
// b the items' spans (e0.b_2).
package e0

class t_2(@JvmField val a: Int, @JvmField val b: List<b_2>)
