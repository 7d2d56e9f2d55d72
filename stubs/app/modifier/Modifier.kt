// Stands for androidx.compose.ui.Modifier under the name app.modifier.Modifier; the class behind it is
// k1.ModifierOf.
package app.modifier

interface Modifier : k1.o_2
