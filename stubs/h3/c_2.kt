// Stands for androidx.compose.ui.unit.Density under its R8 name.
package h3

typealias c_2 = androidx.compose.ui.unit.Density
