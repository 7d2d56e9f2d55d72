// Stands for androidx.compose.ui.Modifier under the name app.ui.ModifierChain; the class behind it is
// k1.ModifierOf.
package app.ui

interface ModifierChain : k1.o_2
