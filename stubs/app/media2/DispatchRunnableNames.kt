// Stands for media3's MediaSessionCompat implementation (its platform session, made active)
// (DispatchRunnable kind 4; its kind 21 reads a TypedHolder's second half).
package app.media2

class SessionImpl(@JvmField val session: android.media.session.MediaSession)
