// Stands for foundation's ScrollScope under its R8 name (DispatchLambda's last kind scrolls through
// it by way of the scrolling logic, x.g1_2.G).
package x

typealias c2_2 = androidx.compose.foundation.gestures.ScrollScope
