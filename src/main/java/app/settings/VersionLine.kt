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

/** The failure parts in the compiled form the library's failure item calls them in (as UiComponentsKt, the settings file's facade). */
object FailureParts {
    /** Muted text: the palette's secondary colour. */
    val mutedColor: Long get() = theme.Palette.night.secondary

    /** A failure's text for the viewer. */
    fun failureText(reason: Throwable, composer: Any): String = app.text.messageText(tv.dorvonor.core.net.catalogueFailure(reason), u0.e0_2.of(composer))

    /** A failure's details line ([diagnostics.errorDetailsContent]), now. */
    fun failureDetails(error: app.browse.BrowseFailure, modifier: androidx.compose.ui.Modifier, color: Long, composer: Any, changed: Int, mask: Int) =
        draw(u0.e0_2.of(composer)) { diagnostics.errorDetailsContent(error, System.currentTimeMillis())() }
}
