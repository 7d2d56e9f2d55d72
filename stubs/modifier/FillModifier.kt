// Stands for androidx.compose.ui.Modifier's companion (the empty modifier) under the name
// modifier.FillModifier.
package modifier

object FillModifier {
    @JvmField val INSTANCE: k1.o_2 = k1.l_2.b
}
