// Stand for Compose's Placeable and its Placeable.PlacementScope under descriptive names.
package layout

import androidx.compose.ui.layout.Placeable

typealias PlaceableItem = Placeable

typealias PlacingScope = Placeable.PlacementScope
