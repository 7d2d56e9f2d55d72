// Stands for the Modifier companion under the name app.modifier.Modifiers.EMPTY (k1.l_2.b).
package app.modifier

object Modifiers {
    @JvmField val EMPTY: k1.o_2 = k1.l_2.b
}
