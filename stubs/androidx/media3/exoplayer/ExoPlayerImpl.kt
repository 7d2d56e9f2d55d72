// Stands for media3's ExoPlayerImpl under its R8 name w4.x_2: t = its analytics collector, the one
// member MediaSessionRunnable's kind 1 reads.
package w4

class x_2 {
    @JvmField val t = x4.e_2()
}
