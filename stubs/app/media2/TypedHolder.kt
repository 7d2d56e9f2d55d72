// Stands for an R8-merged two-value holder under a descriptive name: kind 18 is Compose ui's
// ContentCaptureSessionCompat (a content-capture session and its view).
package app.media2

class TypedHolder(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
