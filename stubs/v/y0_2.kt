// Stands for a foundation node under its R8 name (internal in the served foundation, so a plain
// stand-in): B the animation it steps each frame while set, G the channel that signals new work.
package v

class y0_2 {
    @JvmField var B: i1_2? = null
    @JvmField var G: v9.c_2? = null
}
