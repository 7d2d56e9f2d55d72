// Stands for Compose's LayoutCoordinates under the name TaskLambda gives it.
package layout

typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
