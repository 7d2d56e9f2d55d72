// Stands for media3's DefaultTrackSelector.Parameters under its R8 name: a plain stand-in (the player
// stand-in selects no tracks).
package androidx.media3.exoplayer.trackselection

class w_2
