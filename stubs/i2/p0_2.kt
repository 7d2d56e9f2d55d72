// Stands for androidx.compose.ui.layout.MeasurePolicy under its R8 name.
package i2

typealias p0_2 = androidx.compose.ui.layout.MeasurePolicy
