// Stands for androidx.compose.ui.semantics' SemanticsModifierKt.semantics under the name
// semantics.SemanticsModifiers; s2.p_2.a does it.
package semantics

import androidx.compose.ui.Modifier

object SemanticsModifiers {
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: app.action.Action1): k1.o_2 = s2.p_2.a(modifier, mergeDescendants, properties)
}

/** semantics(mergeDescendants, properties) under the name semantics.SemanticsModifier. */
object SemanticsModifier {
    fun of(modifier: Modifier, mergeDescendants: Boolean, properties: app.action.Action1): k1.o_2 = s2.p_2.a(modifier, mergeDescendants, properties)
}
