// Stands for the runtime's GroupInfo under its R8 name: a the slot index, b the node index and c
// the node count of a pending group.
package w0

class a_2(@JvmField var a: Int, @JvmField var b: Int, @JvmField var c: Int)
