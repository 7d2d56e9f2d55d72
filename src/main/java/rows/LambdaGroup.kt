package rows

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.action.Action1
import androidx.compose.ui.semantics.heading
import tv.dorvonor.core.net.Row

/** Small lambdas by kind: 23 a row's list key (its id), 25 a title's semantics (a heading). */
class LambdaGroup(private val kind: Int) : Action1 {
    override fun invoke(a: Any?): Any? {
        val o = a
        if (kind == 25) {
            (o as SemanticsPropertyReceiver).heading()
            return Unit
        }
        return (o as Row).id
    }
}
