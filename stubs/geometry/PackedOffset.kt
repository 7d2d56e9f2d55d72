// Stands for Compose's Offset, boxed from its packed value, under the name geometry.PackedOffset.
package geometry

typealias PackedOffset = androidx.compose.ui.geometry.Offset
