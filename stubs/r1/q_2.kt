// Stands for androidx.compose.ui.graphics.Brush under its R8 name.
package r1

typealias q_2 = androidx.compose.ui.graphics.Brush
