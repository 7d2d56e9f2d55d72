// Stands for foundation's Android OverscrollConfiguration under its R8 name (glow colour `a`, draw
// padding `b`); desktop Compose has none, so this is plain and nothing provides one.
package v

class f1_2(@JvmField val a: Long, @JvmField val b: androidx.compose.foundation.layout.PaddingValues)
