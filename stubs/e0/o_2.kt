// Stands for the lazy grid's state under its R8 name (internal pieces of it, so a plain
// stand-in): q its orientation, which DispatchLambda's kind 2 reads.
package e0

class o_2(@JvmField val q: x.j1_2)
