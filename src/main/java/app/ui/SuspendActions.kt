/*
 * Runs one suspend action on a captured target, chosen by kind when the block is invoked in a
 * coroutine. The actions flush a focus request queue, call a stored lambda, open a billing portal,
 * create a text classification session, start a search coroutine or poll a rating. The target is
 * cast to the type its kind expects. Kind 5, any higher value and any negative value all go to
 * pollRating.
 */
package app.ui

import android.content.Context
import android.view.textclassifier.TextClassificationManager
import app.browse.BillingPortalModel
import app.browse.pollRating
import app.browse.RatingState
import app.browse.SearchViewModel
import app.focus.FocusRequestQueue
import app.text.TextClassificationShims
import app.text.TextClassifierHolder
import app.text.TextFieldKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Suspend block that runs one action, chosen by kind, on the captured target.
class SuspendActions(val target: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {

    /**
     * Returns Unit except for kind 1, which returns the lambda's own result, and kind 3, which
     * returns the new session.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                FocusRequestQueue.flush(target as FocusRequestQueue)
                Unit
            }
            1 -> (target as () -> Any?).invoke()
            2 -> {
                openPortal(target as BillingPortalModel)
                Unit
            }
            // Maps the field kind to a widget type string, calls
            // TextClassificationShims.prepare(), then builds a session context from the package
            // name and that type. The created session is stored on the holder and returned; the !!
            // throws if the system service is unavailable.
            3 -> {
                val holder = target as TextClassifierHolder
                val context: Context = holder.context
                val fieldKind = holder.fieldKind
                val manager = context.getSystemService(TextClassificationManager::class.java)
                val widgetType = when (fieldKind) {
                    TextFieldKind.EDIT_TEXT -> "edittext"
                    TextFieldKind.TEXT_VIEW -> "textview"
                }
                TextClassificationShims.prepare()
                val sessionContext = TextClassificationShims.contextBuilder(context.packageName, widgetType).build()
                val session = manager!!.createTextClassificationSession(sessionContext)
                holder.session = session
                session
            }
            // Launches ActionCoroutine in the model's own scope only while no result is selected;
            // otherwise nothing starts.
            4 -> {
                val model = target as SearchViewModel
                if (model.selectedResult.value == null) {
                    model.scope.launch(block = ActionCoroutine(model, null, 16))
                }
                Unit
            }
            else -> {
                pollRating(target as RatingState)
                Unit
            }
        }
    }
}
