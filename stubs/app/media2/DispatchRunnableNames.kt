// Stands for media3's MediaSessionCompat implementation (its platform session, made active) and a
// pair's second half (DispatchRunnable kinds 4 and 21).
package app.media2

class SessionImpl(@JvmField val session: android.media.session.MediaSession)

class TypedHolder(@JvmField val first: Any?, @JvmField val second: Any?)
