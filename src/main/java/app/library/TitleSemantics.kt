/*
 * Sets the heading flag on the library title's semantics node, so accessibility services treat it
 * as a heading.
 */
package app.library

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/** The library title's semantics: a heading. */
class TitleSemantics(val kind: Int) : (Any?) -> Any? {
    /**
     * Expects a SemanticsPropertyReceiver; any other argument fails the cast with a
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        (p1 as SemanticsPropertyReceiver).heading()
        return Unit
    }
}
