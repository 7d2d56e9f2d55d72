// The animation group's kind 17 reads ContentDrawScope's size through drawContext.size() (its
// compiled getter); this hands on to the real one.
package animation.transition

import androidx.compose.ui.graphics.drawscope.DrawContext

internal fun DrawContext.size() = size
