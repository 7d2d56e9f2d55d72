// Stands for androidx.compose.ui.Modifier under the name ui.ModifierChain; the class behind it is
// k1.ModifierOf.
package ui

interface ModifierChain : k1.o_2
