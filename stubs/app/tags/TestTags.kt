// Stands for androidx.compose.ui.platform.testTag under the name app.tags.TestTags.
package app.tags

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.ModifierChain

object TestTags {
    @JvmStatic
    fun tag(modifier: Modifier, tag: String): ModifierChain = k1.ModifierOf.of(modifier.testTag(tag)) as ModifierChain
}
