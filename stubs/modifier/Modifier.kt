// Stands for androidx.compose.ui.Modifier under the name modifier.Modifier; the class behind it is k1.ModifierOf.
package modifier

typealias Modifier = k1.o_2
