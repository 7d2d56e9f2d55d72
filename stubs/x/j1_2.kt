// Stands for foundation's Orientation under its R8 name (DispatchLambda's kind 2 compares a lazy
// grid's orientation with Vertical).
package x

typealias j1_2 = androidx.compose.foundation.gestures.Orientation
