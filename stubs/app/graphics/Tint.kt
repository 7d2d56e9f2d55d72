// Stands for androidx.compose.ui.graphics.Color (boxed) under the name app.graphics.Tint: r1.u_2.
package app.graphics

class Tint(value: Long) : r1.u_2(value)
