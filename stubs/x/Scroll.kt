// Stands for foundation's ScrollScope under its R8 name n1_2.
package x

typealias n1_2 = androidx.compose.foundation.gestures.ScrollScope
