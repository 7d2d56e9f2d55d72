// Stands for ui-text's typeface request cache under its R8 name: i its lock, j its results.
package w4

class r_2 {
    @JvmField val i = Any()
    @JvmField val j = util.collections.t_2()
}
