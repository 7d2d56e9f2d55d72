// Stands for androidx.compose.ui.unit.Dp (boxed, from its float) under the name units.DpValue.
package units

typealias DpValue = androidx.compose.ui.unit.Dp
