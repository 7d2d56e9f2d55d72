/*
 * Turns a TextSpec into its display string: raw text passes through, resource specs resolve
 * through Compose string or plural resources with their arguments, and part lists recurse and
 * concatenate; any other type throws.
 */
package android.support.v4.media.session

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.browse.PartsState
import app.browse.PluralText
import app.browse.RawText
import app.browse.TextSpec
import app.browse.WordsSpec

/** The words of [text] in the app's language; parts are joined as they come. */
@Composable
fun c0(text: TextSpec): String = when (text) {
    is RawText -> text.text
    is WordsSpec -> if (text.count != null) {
        // The count picks the plural form and the args fill its placeholders.
        pluralStringResource(text.res, text.count, *text.args.toTypedArray())
    } else {
        // With no count, the plain resource is formatted with the args alone.
        stringResource(text.res, *text.args.toTypedArray())
    }
    is PluralText -> pluralStringResource(text.id, text.n, *text.args.filterNotNull().toTypedArray())
    is PartsState -> buildString { for (part in text.parts) append(c0(part)) }
    else -> throw IllegalArgumentException("Unknown text $text")
}
