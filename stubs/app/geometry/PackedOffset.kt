// Stands for Compose's Offset under the name app.geometry.PackedOffset (its constructor takes the
// packed value).
package app.geometry

typealias PackedOffset = androidx.compose.ui.geometry.Offset
