// Stands for androidx.compose.ui.Modifier under the name modifier.ModifierChain; the class behind
// it is k1.ModifierOf.
package modifier

interface ModifierChain : k1.o_2
