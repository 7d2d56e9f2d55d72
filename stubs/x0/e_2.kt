// Stands for the runtime's KeyInfo under its R8 name (a group the composer may reuse): a its key,
// b its object key, c its location in the slot table, d its node count.
package x0

class e_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Int, @JvmField val d: Int)
