// Stands for androidx.compose.ui.platform's testTag under the name semantics.TestTags.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import k1.ModifierOf
import k1.o_2

object TestTags {
    fun testTag(modifier: Modifier, tag: String): o_2 = ModifierOf.of(modifier.testTag(tag))
}
