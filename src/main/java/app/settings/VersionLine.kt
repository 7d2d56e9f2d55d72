package app.settings

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.entry.draw

/** The app's version and platform on one line, in compiled form. */
fun VersionFooter(version: String, platform: String, composer: u0.e0_2, changed: Int) =
    draw(composer) { app.basics.AppText("$version · $platform", TextStyle(fontSize = 13.sp)) }

/** The settings' lambdas the compiled bodies name by kind: 16 runs search's query again (a failed search's retry). */
class SettingsLambda(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 16) (target as app.browse.SearchViewModel).let { it.setQuery(it.queryText, true) }
        return Unit
    }
}
