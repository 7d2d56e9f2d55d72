package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/** Shared semantics blocks; kind 26 marks a section title as a heading. */
class SharedLambdas(val kind: Int) : j9.c_2 {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).heading()
        return u8.p_2.a
    }
}
