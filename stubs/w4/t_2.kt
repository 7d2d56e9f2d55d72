// Plain stand-in for media3's ExoPlayerImpl under its R8 name, as a listener event reads it: its
// playback info i and that info's media metadata Q.
package w4

class t_2(@JvmField val i: Info) {
    class Info(@JvmField val Q: Any?)
}
