// Stands for androidx.compose.ui.unit.Dp under the name units.Dimension.
package units

typealias Dimension = androidx.compose.ui.unit.Dp
