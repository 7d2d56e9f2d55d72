// Stands for an internal value of foundation under its R8 name, from an int; plain, as the served one
// is internal.
package v

class q1_2(@JvmField val a: Int)
