// Stand for foundation's text-classification session holder of a text field (SuspendActions' kind 3
// opens its session), handing on to Android's TextClassificationManager.
package app.text

import android.content.Context
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassifier

enum class TextFieldKind { EDIT_TEXT, TEXT_VIEW }

class TextClassifierHolder(val context: Context, val fieldKind: TextFieldKind) {
    var session: TextClassifier? = null
}

object TextClassificationShims {
    /** Nothing to load ahead of the builder on this host. */
    fun prepare() {}

    fun contextBuilder(packageName: String, widgetType: String) = TextClassificationContext.Builder(packageName, widgetType)
}
