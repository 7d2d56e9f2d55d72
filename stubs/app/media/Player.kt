// Stands for media3's Player under the name the feed's thunks give it (SwitchThunk's kind 10): the
// media3 stand-in.
package app.media

typealias Player = androidx.media3.exoplayer.ExoPlayer
