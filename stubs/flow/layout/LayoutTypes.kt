// Stands for Compose ui's layout types under descriptive names.
package flow.layout

typealias Placeable = androidx.compose.ui.layout.Placeable
typealias Measurable = androidx.compose.ui.layout.Measurable
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
