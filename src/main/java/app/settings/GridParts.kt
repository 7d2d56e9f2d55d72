package app.settings

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** The library grid's span functions named by kind: 1 spans the whole line (the header). */
class HeaderContentType(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = GridItemSpan((scope as LazyGridItemSpanScope).maxLineSpan)
}

/** The library grid's fixed contents in compiled form (as SettingsScreens, the settings file's facade, names them). */
object GridParts {
    /** The empty library's message ([emptyState]). */
    val emptyContent = e1.g_2(-1204478563, false, { _: Any?, composer: Any?, _: Any? -> app.entry.draw(u0.e0_2.of(composer)) { emptyState() } })
}
