// Plain stand-ins for more of media3's common types under their R8 names, as CallbackDispatcher
// reads them: l1_2 a TrackGroup (a its length), k0_2 a MediaItem, p0_2 Metadata, w0_2
// Player.Commands and y0_2 Player.Listener (the calls a listener event makes).
package util.selection

class l1_2(@JvmField val a: Int)
class k0_2
class p0_2
class w0_2

interface y0_2 {
    fun onCues(group: r4.c_2) {}
    fun onCues(cues: List<*>) {}
    fun onMediaMetadataChanged(metadata: Any?) {}
    fun onMetadata(metadata: p0_2) {}
}
